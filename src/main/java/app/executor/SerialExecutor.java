/*
 * Extends Executor with a single added boolean query, isMainThread.
 */
package app.executor;

import java.util.concurrent.Executor;

public interface SerialExecutor extends Executor {
    boolean isMainThread();
}
