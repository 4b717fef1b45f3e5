/*
 * Copies the outcome of one location task into a separate TaskCompletionSource, so a caller can
 * hand out the source's task instead of the original.
 */
package app.activityrecognition;

import android.location.Location;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

final class LastLocationContinuation implements Continuation<Location, Task<Location>> {
    private final TaskCompletionSource<Location> completer;

    LastLocationContinuation(TaskCompletionSource<Location> completionSource) {
        this.completer = completionSource;
    }

    @Override
    public final Task<Location> then(Task<Location> task) {
        TaskCompletionSource<Location> completionSource = this.completer;
        if (task.isSuccessful()) {
            // trySetResult does not throw if the source is already complete, for example when a
            // cancellation token given to its constructor has cancelled it first.
            completionSource.trySetResult(task.getResult());
        } else {
            Exception exception = task.getException();
            if (exception != null) {
                completionSource.setException(exception);
            }
        }
        return completionSource.getTask();
    }
}
