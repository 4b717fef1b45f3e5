/*
 * Adapts a DataSourceModule callback into a TaskCompletionSource for ActivityTransitionResult. The
 * module's Status decides whether the task receives the wrapped result or an exception, and b
 * covers the path where only a Status arrives.
 */
package app.activityrecognition;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.tasks.TaskCompletionSource;

final class LocationResultListener implements com.google.android.gms.common.api.internal.b_2.b_3 {
    private final TaskCompletionSource<ActivityTransitionResult> taskSource;

    public LocationResultListener(
            TaskCompletionSource<ActivityTransitionResult> locationResultCallback) {
        this.taskSource = locationResultCallback;
    }

    @Override
    public final void a(Object obj) {
        // obj is cast without a check, so any other type throws ClassCastException.
        DataSourceModule dataSourceModule = (DataSourceModule) obj;
        Status status = dataSourceModule.getStatus();
        if (status.E3()) {
            taskSource.c(new ActivityTransitionResult(dataSourceModule));
        } else if (status.z3()) {
            taskSource.b(new ResolvableApiException(status));
        } else {
            taskSource.b(new ApiException(status));
        }
    }

    @Override
    public final void b(Status status) {
        taskSource.b(new ApiException(status));
    }
}
