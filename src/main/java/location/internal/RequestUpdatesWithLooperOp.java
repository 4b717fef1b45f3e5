/*
 * Queued operation that registers a LocationListener for updates on a looper fixed at
 * construction. Unlike RequestLooperUpdatesOp, it passes the LocationRequest unwrapped to
 * requestLocationUpdates. The outcome is reported through a ResultCallback for this op.
 */
package location.internal;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

final class RequestUpdatesWithLooperOp extends ApiOp {
    final LocationRequest locationRequest;
    final com.google.android.gms.location.LocationListener listener;
    /**
     * Checked by LooperHelper.checkLooper only when w runs, so a bad looper fails then and not at
     * construction.
     */
    final Looper looper;

    RequestUpdatesWithLooperOp(RequestTransitionsCall locationApiImpl, com.google.android.gms.common.api.c_2 client, LocationRequest request, com.google.android.gms.location.LocationListener locationCallback, Looper nonNullLooper) {
        super(client);
        locationRequest = request;
        listener = locationCallback;
        looper = nonNullLooper;
    }

    /**
     * Same as RequestUpdatesOp, but delivery uses the looper given at construction. The key is the
     * com.google.android.gms.location.LocationListener simple name, which RemoveUpdatesOp also passes.
     */
    @Override
    protected final void w(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((ActivityRecognitionApiImpl) client).requestLocationUpdates(locationRequest,
                com.google.android.gms.common.api.internal.g_2.a(listener, LooperHelper.checkLooper(looper), com.google.android.gms.location.LocationListener.class.getSimpleName()),
                new ResultCallback(this));
    }
}
