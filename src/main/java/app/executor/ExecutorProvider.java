/*
 * Contract for a main-thread executor and a serial executor. The default methods build a coroutine
 * dispatcher from getSerialExecutor and send executeSerially to it, so an implementer must supply
 * only the two abstract getters.
 */
package app.executor;

import androidx.annotation.NonNull;

import kotlinx.coroutines.CoroutineDispatcher;
import androidx.work.impl.utils.taskexecutor.SerialExecutor;
import kotlinx.coroutines.ExecutorsKt;

import java.util.concurrent.Executor;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ExecutorProvider {
    @NonNull
    Executor getMainExecutor();

    @NonNull
    default CoroutineDispatcher getCoroutineDispatcher() {
        return ExecutorsKt.from(getSerialExecutor());
    }

    /**
     * Returns the androidx.work SerialExecutor imported above, not this package's interface of the
     * same name.
     */
    @NonNull
    SerialExecutor getSerialExecutor();

    default void executeSerially(@NonNull Runnable runnable) {
        getSerialExecutor().execute(runnable);
    }
}
