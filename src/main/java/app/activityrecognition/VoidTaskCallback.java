/*
 * Bridges a two-method status callback to a void task. a passes its Status to TaskUtils.setResult
 * with a null result, while b fails the task with an ApiException built from the status.
 */
package app.activityrecognition;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import androidx.annotation.Nullable;
import apicalls.TaskUtils;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

final class VoidTaskCallback implements com.google.android.gms.common.api.internal.b_2.b_3 {
    private final TaskCompletionSource<Void> completer;

    public VoidTaskCallback(TaskCompletionSource<Void> completionSource) {
        // Rejects a null source at construction, so the error surfaces here rather than later when
        // a status arrives.
        Preconditions.checkNotNull(completionSource);
        this.completer = completionSource;
    }

    @Override
    public final void a(Object obj) {
        TaskUtils.setResult((Status) obj, null, this.completer);
    }

    @Override
    public final void b(@Nullable Status status) {
        if (status != null) {
            this.completer.setException(new ApiException(status));
        }
    }
}
