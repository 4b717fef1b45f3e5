/*
 * Client-side binder proxy for the ISignInService descriptor. Each method packs its arguments into
 * a new request parcel and sends it through BaseProxy with a fixed transaction code. The order in
 * which each method writes its arguments must match the order in which the service reads them.
 */
package auth.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.AccountAccessor;

import binder.BaseProxy;
import binder.ParcelCodec;

public final class SignInServiceClient extends BaseProxy implements IInterface {

    SignInServiceClient(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.signin.internal.ISignInService");
    }

    public final void signOut(int i) throws RemoteException {
        Parcel data = newRequestParcel();
        data.writeInt(i);
        // Transaction code 7 carries a single int.
        transactAndReadException(7, data);
    }

    public final void saveDefaultAccount(AccountAccessor accountAccessor,
                                         int i,
                                         boolean isDefaultAccount) throws RemoteException {
        Parcel data = newRequestParcel();
        ParcelCodec.writeStrongInterface(data, accountAccessor);
        data.writeInt(i);
        // The boolean is sent as the int 1 or 0, because it goes through writeInt.
        data.writeInt(isDefaultAccount ? 1 : 0);
        transactAndReadException(9, data);
    }

    public final void authenticate(SignInRequest signInRequest,
                                   SignInCallbacks signInCallbacks) throws RemoteException {
        Parcel data = newRequestParcel();
        // The request is written before the callback binder, whose code 8 transactions reach
        // onSignInComplete.
        ParcelCodec.writeParcelable(data, signInRequest);
        ParcelCodec.writeStrongInterface(data, signInCallbacks);
        transactAndReadException(12, data);
    }
}
