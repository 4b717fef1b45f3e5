/*
 * Queued operation that unregisters a LocationCallback from the connected client; the outcome
 * comes back through a ResultCallback wrapping this op.
 */
package location.internal;

import android.os.RemoteException;

final class RemoveListenerOp extends ApiOp {
    /**
     * Stored until w runs, which wraps it with its name key; the client is cast to
     * ActivityRecognitionApiImpl there.
     */
    final com.google.android.gms.location.LocationCallback listener;

    RemoveListenerOp(RequestTransitionsCall locationApiImpl, com.google.android.gms.common.api.c_2 client,
                     com.google.android.gms.location.LocationCallback locationListener) {
        super(client);
        listener = locationListener;
    }

    /**
     * Removes under the com.google.android.gms.location.LocationCallback simple name, the same name RequestLooperUpdatesOp passes when
     * registering.
     */
    @Override
    protected final void w(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((ActivityRecognitionApiImpl) client).removeListener(com.google.android.gms.common.api.internal.g_2.c(listener, com.google.android.gms.location.LocationCallback.class.getSimpleName()), new ResultCallback(this));
    }
}
