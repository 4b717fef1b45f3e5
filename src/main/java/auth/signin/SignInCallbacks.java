/*
 * Binder interface for receiving a completed sign-in response from the remote side.
 */
package auth.signin;

import android.os.IInterface;
import android.os.RemoteException;

public interface SignInCallbacks extends IInterface {
    void onSignInComplete(SignInResponse signInResponse) throws RemoteException;
}
