package location.internal;

import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

final class RequestUpdatesOp extends ApiOp {
    final LocationRequest locationRequest;
    final com.google.android.gms.location.LocationListener listener;

    RequestUpdatesOp(RequestTransitionsCall locationApiImpl, com.google.android.gms.common.api.c_2 client,
                     LocationRequest request, com.google.android.gms.location.LocationListener locationCallback) {
        super(client);
        locationRequest = request;
        listener = locationCallback;
    }

    /**
     * The looper comes from LooperHelper.currentLooper() when w runs, not at construction. The
     * callback is keyed by the com.google.android.gms.location.LocationListener simple name, which RemoveUpdatesOp also passes.
     */
    @Override
    protected final void w(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((ActivityRecognitionApiImpl) client).requestLocationUpdates(locationRequest,
                com.google.android.gms.common.api.internal.g_2.a(listener, LooperHelper.currentLooper(), com.google.android.gms.location.LocationListener.class.getSimpleName()),
                new ResultCallback(this));
    }
}
