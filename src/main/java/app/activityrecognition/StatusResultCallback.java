/*
 * Adapter that completes a void TaskCompletionSource from a Status delivered to e7.
 * TaskUtils.setStatus decides how each status code maps onto the task.
 */
package app.activityrecognition;

import com.google.android.gms.common.api.Status;

import apicalls.TaskUtils;
import com.google.android.gms.tasks.TaskCompletionSource;

final class StatusResultCallback extends com.google.android.gms.common.api.internal.e_2.a_2 {
    final TaskCompletionSource<Void> completer;

    StatusResultCallback(CallbackOwner owner, TaskCompletionSource<Void> completionSource) {
        this.completer = completionSource;
    }

    @Override
    public final void e7(Status status) {
        TaskUtils.setStatus(status, this.completer);
    }
}
