/*
 * Abstract receiving side of the bundle callback, registered under the descriptor passed to the
 * superclass. In o, transaction code 1 passes the result of zzc.a over the incoming parcel and
 * Bundle.CREATOR to onBundleReceived, and any other code returns false.
 */
package app.cast2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.zzc;

public abstract class BundleCallbackStub extends com.google.android.gms.internal.cast.zzb implements BundleCallback {

    public BundleCallbackStub() {
        super("com.google.android.gms.cast.internal.IBundleCallback");
    }

    @Override
    protected final boolean o(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Transaction 1 delivers a bundle
        if (code != 1) {
            return false;
        }
        onBundleReceived(zzc.a(data, Bundle.CREATOR));
        return true;
    }
}
