package location.internal;

import android.os.RemoteException;

final class RemoveListenerOp extends ApiOp {
    final sg.p_2 listener;

    RemoveListenerOp(RequestTransitionsCall locationApiImpl, com.google.android.gms.common.api.c_2 client,
                     sg.p_2 locationListener) {
        super(client);
        listener = locationListener;
    }

    /**
     * Removes under the sg.p_2 simple name, the same name RequestLooperUpdatesOp passes when
     * registering.
     */
    @Override
    protected final void w(com.google.android.gms.common.api.a_2.b_2 client) throws RemoteException {
        ((ActivityRecognitionApiImpl) client).removeListener(com.google.android.gms.common.api.internal.g_2.c(listener, sg.p_2.class.getSimpleName()), new ResultCallback(this));
    }
}
