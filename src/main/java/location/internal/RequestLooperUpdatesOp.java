/*
 * Queued operation that registers a LocationCallback for location updates on a looper the caller
 * chooses. The constructor only stores the request, listener and looper. When w runs against the
 * connected client, it wraps the request, builds the keyed listener holder and passes a
 * ResultCallback for this op so the outcome is reported back.
 */
package location.internal;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

final class RequestLooperUpdatesOp extends ApiOp {
    /**
     * Kept unwrapped; the internal request is built only when w runs.
     */
    final LocationRequest locationRequest;
    final com.google.android.gms.location.LocationCallback listener;
    /**
     * Checked by LooperHelper.checkLooper when w runs, not in the constructor.
     */
    final Looper looper;

    RequestLooperUpdatesOp(RequestTransitionsCall locationApiImpl, com.google.android.gms.common.api.c_2 client,
                           LocationRequest request, com.google.android.gms.location.LocationCallback locationListener, Looper nonNullLooper) {
        super(client);
        locationRequest = request;
        listener = locationListener;
        looper = nonNullLooper;
    }

    /**
     * Wraps the request with LocationRequestInternal.createRequest(null, ...) and delivers on the
     * checked looper. The key is the com.google.android.gms.location.LocationCallback simple name, the same one RemoveListenerOp passes.
     */
    @Override
    protected final void w(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((ActivityRecognitionApiImpl) client).requestLocationUpdatesInternal(LocationRequestInternal.createRequest(null, locationRequest),
                com.google.android.gms.common.api.internal.g_2.a(listener, LooperHelper.checkLooper(looper), com.google.android.gms.location.LocationCallback.class.getSimpleName()),
                new ResultCallback(this));
    }
}
