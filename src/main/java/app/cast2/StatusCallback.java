/*
 * Status callback whose e7 passes the received Status and the stored TaskCompletionSource to
 * TaskUtil.setResultOrApiException. That call completes the task on success or fails it with an
 * ApiException; the client argument is not kept.
 */
package app.cast2;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.TaskCompletionSource;

final class StatusCallback extends com.google.android.gms.common.api.internal.e_2.a_2 {
    final TaskCompletionSource callback;

    StatusCallback(CastApiClient client, TaskCompletionSource callback) {
        this.callback = callback;
    }

    @Override
    public final void e7(Status status) throws RemoteException {
        com.google.android.gms.common.api.internal.TaskUtil.setResultOrApiException(status, this.callback);
    }
}
