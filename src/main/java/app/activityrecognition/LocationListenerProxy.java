/*
 * Binder proxy for ILocationListener under the descriptor string. LocationListenerStub.asInterface
 * returns it when the binder holds no local implementation.
 */
package app.activityrecognition;

import android.location.Location;
import android.os.IBinder;
import android.os.RemoteException;

import location.internal.AbstractProxy;

public final class LocationListenerProxy extends AbstractProxy implements ILocationListener {
    LocationListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationListener");
    }

    @Override
    public final void onLocationChanged(Location location) throws RemoteException {
        // Calls through this proxy always fail.
        throw null;
    }
}
