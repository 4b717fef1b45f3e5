/*
 * Queued operation that registers location updates aimed at a PendingIntent instead of a listener.
 * When w runs, it passes the stored request and intent unchanged, with a ResultCallback for this
 * op.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

final class RequestPendingIntentOp extends ApiOp {
    final LocationRequest locationRequest;
    /**
     * No looper or listener key is needed, unlike the listener-based request ops.
     */
    final PendingIntent intent;

    RequestPendingIntentOp(RequestTransitionsCall locationApiImpl, com.google.android.gms.common.api.c_2 client, LocationRequest request, PendingIntent pendingIntent) {
        super(client);
        locationRequest = request;
        intent = pendingIntent;
    }

    @Override
    protected final void w(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((ActivityRecognitionApiImpl) client).requestLocationUpdatesWithIntent(locationRequest, intent, new ResultCallback(this));
    }
}
