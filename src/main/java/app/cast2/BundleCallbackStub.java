package app.cast2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import jg.c1_2;

public abstract class BundleCallbackStub extends jg.b0_2 implements BundleCallback {

    public BundleCallbackStub() {
        // The descriptor must match the remote callback interface name exactly, or incoming
        // transactions will not line up.
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    @Override
    protected final boolean o(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Transaction 1 delivers a bundle
        if (code != 1) {
            // Any code other than 1 is reported back as not handled.
            return false;
        }
        onBundleReceived(c1_2.a(data, Bundle.CREATOR));
        return true;
    }
}
