/*
 * Concrete SignInCallbacksStub that accepts a sign-in response and ignores it; subclasses can
 * override onSignInComplete.
 */
package auth.signin;

import android.os.RemoteException;

/**
 * Empty implementation of {@link SignInCallbacks}.
 */
public class SignInCallbacksAdapter extends SignInCallbacksStub {

    @Override
    public void onSignInComplete(SignInResponse signInResponse) throws RemoteException {
    }

}
