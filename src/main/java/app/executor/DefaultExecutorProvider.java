/*
 * Supplies ExecutorProvider's three targets from one background executor. The main-thread executor
 * posts each command to a Handler on the main looper, the serial executor wraps the given
 * background executor, and the coroutine dispatcher is built over that same serial executor
 * instance. Coroutine work and runnables sent through getSerialExecutor therefore reach one shared
 * serial executor.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import androidx.work.impl.utils.SerialExecutorImpl;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.Executor;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DefaultExecutorProvider implements ExecutorProvider {
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posting enqueues rather than running inline, so even a caller already on the main thread
     * sees the command run later, after the current message finishes.
     */
    private final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            mainHandler.post(command);
        }
    };

    private final SerialExecutorImpl serialExecutor;
    private final CoroutineDispatcher dispatcher;

    public DefaultExecutorProvider(@NonNull Executor backgroundExecutor) {
        SerialExecutorImpl serialExecutorImpl = new SerialExecutorImpl(backgroundExecutor);
        this.serialExecutor = serialExecutorImpl;
        this.dispatcher = ExecutorsKt.from(serialExecutorImpl);
    }

    @Override
    @NonNull
    public Executor getMainExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    @NonNull
    public CoroutineDispatcher getCoroutineDispatcher() {
        return this.dispatcher;
    }

    @Override
    @NonNull
    public SerialExecutorImpl getSerialExecutor() {
        return this.serialExecutor;
    }
}
