package app.executor;

import androidx.annotation.NonNull;

import dw.m0_2;
import dw.z1_2;

import java.util.concurrent.Executor;

import api.annotations.b1_2;

@b1_2(b1_2.a_2.LIBRARY_GROUP)
public interface ExecutorProvider {
    @NonNull
    Executor getMainExecutor();

    @NonNull
    default m0_2 getCoroutineDispatcher() {
        return z1_2.c(getSerialExecutor());
    }

    @NonNull
    SerialExecutor getSerialExecutor();

    /**
     * Goes through getSerialExecutor, so overriding that getter also redirects this method.
     */
    default void executeSerially(@NonNull Runnable runnable) {
        getSerialExecutor().execute(runnable);
    }
}
