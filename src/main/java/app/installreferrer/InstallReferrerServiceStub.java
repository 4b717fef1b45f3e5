/*
 * Server side of a Binder interface. The constructor registers this object under the descriptor
 * string, and onTransact checks each incoming request before passing it to handleTransaction,
 * which subclasses override.
 */
package app.installreferrer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerServiceStub extends Binder implements IInterface {

    protected InstallReferrerServiceStub(){
        attachInterface(this, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    protected boolean handleTransaction(int code, Parcel install, Parcel reader) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel installReferrer, Parcel parcel, int i) throws RemoteException {
        // 16777215 is Binder.LAST_CALL_TRANSACTION. Higher codes are system transactions that
        // super handles first, passing them on only if it declines. Lower codes, such as 1, must
        // carry the matching interface token, or enforceInterface throws SecurityException.
        if (code > 16777215) {
            if (super.onTransact(code, installReferrer, parcel, i)) {
                return true;
            }
        } else {
            installReferrer.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, installReferrer, parcel);
    }
}
