/*
 * Handles incoming binder transactions for the ISignInCallbacks descriptor and decodes each
 * supported code's parcelable arguments in order. For each handled code it reads the arguments,
 * calls ParcelCodec.enforceNoDataAvail, and then replies with no exception. Code 8 is routed on to
 * onSignInComplete, which subclasses such as SignInCallbacksAdapter implement.
 */
package auth.signin;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import binder.BaseStub;
import binder.ParcelCodec;

import com.google.android.gms.common.ConnectionResult;

public abstract class SignInCallbacksStub extends BaseStub implements SignInCallbacks {

    /**
     * The descriptor string identifies this interface to BaseStub; the sending side must use the
     * same name.
     */
    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code,
                              Parcel data,
                              Parcel reply,
                              int flags) throws RemoteException {
        // Unknown codes return false without writing anything to the reply.
        switch (code) {
            case 3:
                // Arguments are read in the order the sender wrote them: a ConnectionResult first,
                // then an AuthAccountResult.
                ConnectionResult connectionResult =
                        (ConnectionResult) ParcelCodec.readParcelable(data,
                                ConnectionResult.CREATOR);
                AuthAccountResult authAccountResult =
                        (AuthAccountResult) ParcelCodec.readParcelable(data,
                                AuthAccountResult.CREATOR);
                // Called after the last argument, so any trailing data is checked before the reply
                // is written.
                ParcelCodec.enforceNoDataAvail(data);
                break;
            case 4:
                Status status =
                        (Status) ParcelCodec.readParcelable(data,
                                Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(data);
                break;
            case 6:
                Status status2 =
                        (Status) ParcelCodec.readParcelable(data,
                                Status.CREATOR);
                ParcelCodec.enforceNoDataAvail(data);
                break;
            case 7:
                Status status3 =
                        (Status) ParcelCodec.readParcelable(data,
                                Status.CREATOR);
                GoogleSignInAccount googleSignInAccount =
                        (GoogleSignInAccount) ParcelCodec.readParcelable(data,
                                GoogleSignInAccount.CREATOR);
                ParcelCodec.enforceNoDataAvail(data);
                break;
            case 8:
                SignInResponse signInResponse =
                        (SignInResponse) ParcelCodec.readParcelable(data,
                                SignInResponse.CREATOR);
                ParcelCodec.enforceNoDataAvail(data);
                // The callback runs only after the parcel has been fully read and checked.
                onSignInComplete(signInResponse);
                break;
            case 9:
                RecordConsentResult res =
                        (RecordConsentResult) ParcelCodec.readParcelable(data,
                                RecordConsentResult.CREATOR);
                ParcelCodec.enforceNoDataAvail(data);
                break;
            default:
                return false;
        }
        // Reached only by handled codes, and each of them writes the no-exception marker to the
        // reply.
        reply.writeNoException();
        return true;
    }
}
