/*
 * Client-side binder proxy for the device orientation listener interface; it passes its binder and
 * that interface's descriptor string to AbstractProxy.
 */
package app.activityrecognition;

import android.os.IBinder;

import location.internal.AbstractProxy;

final class DeviceOrientationListenerProxy extends AbstractProxy implements DeviceOrientationListener {

    DeviceOrientationListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
