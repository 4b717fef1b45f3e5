/*
 * Base for the in-process side of the device orientation listener binder interface. asInterface
 * turns an IBinder into a DeviceOrientationListener. It returns the local object when the binder
 * belongs to this process and implements the interface, and otherwise a
 * DeviceOrientationListenerProxy over the binder.
 */
package app.activityrecognition;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import location.internal.AbstractStub;

public class DeviceOrientationListenerStub extends AbstractStub implements DeviceOrientationListener {

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    public static DeviceOrientationListener asInterface(IBinder binder) {
        // The descriptor must match the string DeviceOrientationListenerProxy passes to
        // AbstractProxy, or a local binder would be wrapped in a proxy instead of used directly; a
        // null binder throws here.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        if ((localInterface instanceof DeviceOrientationListener)) {
            return (DeviceOrientationListener) localInterface;
        }
        return new DeviceOrientationListenerProxy(binder);
    }

    protected DeviceOrientationListenerStub() {
        super(null);
    }
}
