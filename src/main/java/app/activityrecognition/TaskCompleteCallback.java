/*
 * Bridges a CompletionListener to a task: when onComplete fires, null is handed to the source's e
 * method.
 */
package app.activityrecognition;

import com.google.android.gms.tasks.TaskCompletionSource;

final class TaskCompleteCallback implements CompletionListener {

    private final TaskCompletionSource taskSource;

    TaskCompleteCallback(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public final void onComplete() {
        this.taskSource.e(null);
    }
}
