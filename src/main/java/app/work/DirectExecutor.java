package app.work;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import androidx.annotation.RestrictTo;

/**
 * An {@link Executor} that runs each command directly on the calling thread.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DirectExecutor implements Executor {
    @Override
    public void execute(@NonNull Runnable command) {
        // Runs synchronously, so any exception from the command reaches the caller of execute.
        command.run();
    }
}
