/*
 * Queued operation that switches mock mode on the connected client and then completes with a fixed
 * status.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class SetMockModeOp extends ApiOp {
    final boolean enabled;

    SetMockModeOp(RequestTransitionsCall locationApiImpl, com.google.android.gms.common.api.c_2 client, boolean enabled) {
        super(client);
        this.enabled = enabled;
    }

    @Override
    protected final void w(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((ActivityRecognitionApiImpl) client).setMockMode(enabled);
        // Same completion as SetLocationOp: it runs only if setMockMode did not throw.
        a(Status.i);
    }
}
