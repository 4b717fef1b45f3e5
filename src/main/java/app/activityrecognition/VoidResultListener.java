/*
 * Adapts a callback to a Void task. The a method casts its argument to Status and lets
 * TaskStatusUtil complete the task with a null result, while b fails the task with an ApiException
 * wrapping the status.
 */
package app.activityrecognition;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import app.calls.TaskStatusUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

final class VoidResultListener implements com.google.android.gms.common.api.internal.b_2.b_3 {
    private final TaskCompletionSource<Void> taskSource;

    public VoidResultListener(TaskCompletionSource<Void> activityActionCallback) {
        this.taskSource = activityActionCallback;
    }

    @Override
    public final void a(Object obj) {
        // obj must be a Status; any other type throws ClassCastException.
        TaskStatusUtil.completeWithStatus((Status) obj, null, taskSource);
    }

    @Override
    public final void b(Status status) {
        taskSource.b(new ApiException(status));
    }
}
