package app.executor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import app.work.SerialExecutorImpl;

import dw.m0_2;
import dw.z1_2;

import java.util.concurrent.Executor;

import api.annotations.b1_2;

@b1_2(b1_2.a_2.LIBRARY_GROUP)
public class DefaultExecutorProvider implements ExecutorProvider {
    /**
     * Bound to the main looper, so posted commands run on the main thread in the order they were
     * posted.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Executor mainThreadExecutor = new Executor() {
        @Override
        public void execute(@NonNull Runnable command) {
            // Always queues the command, never runs it inline, even when called from the main
            // thread.
            mainHandler.post(command);
        }
    };

    private final SerialExecutorImpl serialExecutor;
    private final m0_2 dispatcher;

    public DefaultExecutorProvider(@NonNull Executor backgroundExecutor) {
        SerialExecutorImpl serialExecutorImpl = new SerialExecutorImpl(backgroundExecutor);
        this.serialExecutor = serialExecutorImpl;
        // The dispatcher wraps the same executor instance that getSerialExecutor returns, so both
        // paths share it.
        this.dispatcher = z1_2.c(serialExecutorImpl);
    }

    @Override
    @NonNull
    public Executor getMainExecutor() {
        return this.mainThreadExecutor;
    }

    @Override
    @NonNull
    public m0_2 getCoroutineDispatcher() {
        return this.dispatcher;
    }

    @Override
    @NonNull
    public SerialExecutorImpl getSerialExecutor() {
        return this.serialExecutor;
    }
}
