package location.internal;

import android.os.RemoteException;

final class RemoveUpdatesOp extends ApiOp {
    final sg.q_2 listener;

    RemoveUpdatesOp(RequestTransitionsCall locationApiImpl, com.google.android.gms.common.api.c_2 client, sg.q_2 locationCallback) {
        super(client);
        listener = locationCallback;
    }

    /**
     * Removes under the sg.q_2 simple name, the same name RequestUpdatesOp and
     * RequestUpdatesWithLooperOp pass when registering.
     */
    @Override
    protected final void w(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((ActivityRecognitionApiImpl) client).removeLocationUpdates(com.google.android.gms.common.api.internal.g_2.c(listener, sg.q_2.class.getSimpleName()), new ResultCallback(this));
    }
}
