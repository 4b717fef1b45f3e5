/*
 * Binder interface that receives location availability changes and batches of location results.
 * Either call may throw RemoteException across processes.
 */
package app.activityrecognition;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public interface ILocationCallback extends IInterface {
    void onLocationAvailability(LocationAvailability av) throws RemoteException;
    void onLocationResult(LocationResult res) throws RemoteException;
}
