/*
 * Receiving side of ILocationListener: subclasses implement onLocationChanged, and incoming
 * transactions are unpacked here and routed to it.
 */
package app.activityrecognition;

import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import location.internal.AbstractStub;
import location.internal.ParcelUtil;

public abstract class LocationListenerStub extends AbstractStub implements ILocationListener {
    public LocationListenerStub() {
        super("com.google.android.gms.location.ILocationListener");
    }

    /**
     * Prefers a same-process ILocationListener returned by queryLocalInterface, which avoids
     * parceling. Any other binder is wrapped in a LocationListenerProxy.
     */
    public static ILocationListener asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.ILocationListener");
        if (queryLocalInterface instanceof ILocationListener) {
            return (ILocationListener) queryLocalInterface;
        }
        return new LocationListenerProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is handled. Returning false for any other code tells the caller
        // it was not recognised.
        if (code != 1) {
            return false;
        }
        onLocationChanged(ParcelUtil.readParcelable(data, Location.CREATOR));
        return true;
    }
}
