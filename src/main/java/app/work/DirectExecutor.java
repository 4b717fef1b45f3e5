package app.work;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import api.annotations.b1_2;

/**
 * An {@link Executor} that runs each command directly on the calling thread.
 */
@b1_2(b1_2.a_2.LIBRARY_GROUP)
public class DirectExecutor implements Executor {
    @Override
    public void execute(@NonNull Runnable command) {
        // Runs synchronously, so any exception from the command reaches the caller of execute.
        command.run();
    }
}
