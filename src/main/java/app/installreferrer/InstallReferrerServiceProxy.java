/*
 * Client side of a Binder interface. newRequestParcel starts a request with the interface token,
 * the caller writes its arguments, and transactAndReadException sends the request as transaction
 * code 1 and returns the reply.
 */
package app.installreferrer;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InstallReferrerServiceProxy implements IInterface {

    protected InstallReferrerServiceProxy(IBinder remote){
        this.remote = remote;
        descriptor = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    protected final Parcel newRequestParcel() {
        final Parcel installReferrer = Parcel.obtain();
        installReferrer.writeInterfaceToken(descriptor);

        return installReferrer;
    }

    protected final Parcel transactAndReadException(Parcel installReferrer) throws RemoteException {
        final Parcel parcel = Parcel.obtain();
        try {
            // Flag 0 makes the call synchronous, so it blocks until the remote returns.
            // readException rethrows any exception the remote side wrote into the reply.
            remote.transact(1, installReferrer, parcel, 0);
            parcel.readException();
        } catch (RuntimeException runtimeException) {
            // The reply is recycled here only on failure; on success the caller owns it and must
            // recycle it. The request is recycled in finally in every case, so callers must not
            // reuse it.
            parcel.recycle();
            throw runtimeException;
        } finally {
            installReferrer.recycle();
        }
        return parcel;
    }

    private final IBinder remote;
    private final String descriptor;
}
