/*
 * Queued operation that unregisters a LocationListener from the connected client's location
 * updates, reporting through a ResultCallback wrapping this op.
 */
package location.internal;

import android.os.RemoteException;

final class RemoveUpdatesOp extends ApiOp {
    /**
     * Stored until w runs; the removal matches only if the key name is the one the request ops
     * used.
     */
    final com.google.android.gms.location.LocationListener listener;

    RemoveUpdatesOp(RequestTransitionsCall locationApiImpl, com.google.android.gms.common.api.c_2 client, com.google.android.gms.location.LocationListener locationCallback) {
        super(client);
        listener = locationCallback;
    }

    /**
     * Removes under the com.google.android.gms.location.LocationListener simple name, the same name RequestUpdatesOp and
     * RequestUpdatesWithLooperOp pass when registering.
     */
    @Override
    protected final void w(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((ActivityRecognitionApiImpl) client).removeLocationUpdates(com.google.android.gms.common.api.internal.g_2.c(listener, com.google.android.gms.location.LocationListener.class.getSimpleName()), new ResultCallback(this));
    }
}
