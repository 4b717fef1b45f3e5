package app.cast2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.sync.k_2;

final class StatusCallback extends com.google.android.gms.common.api.internal.e_2.a_2 {
    final k_2 callback;

    StatusCallback(CastApiClient client, k_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void e7(Status status) throws RemoteException {
        kf.q_2.a(status, this.callback);
    }
}
