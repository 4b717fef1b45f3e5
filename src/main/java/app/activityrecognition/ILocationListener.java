/*
 * Binder interface that delivers single Location updates, implemented on the receiving side by
 * LocationListenerStub.
 */
package app.activityrecognition;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILocationListener extends IInterface {
    void onLocationChanged(Location location) throws RemoteException;
}
