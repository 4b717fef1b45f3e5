/*
 * Holds one shared executor for callbacks. It has a single named worker thread fed by an unbounded
 * queue, so callbacks run one at a time in submission order. Bootstrap.init runs before the pool
 * is built.
 */
package app.connection;

import bootstrap.Bootstrap;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class CallbackExecutors {
  static final ExecutorService EXECUTOR;
  static {
    Bootstrap.init();
    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
            1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory("CallbackExecutor"));
    // The core thread times out after 60 idle seconds, so no thread stays alive between bursts of
    // callbacks.
    threadPoolExecutor.allowCoreThreadTimeOut(true);
    // The wrapper stops callers from casting back to the pool and changing its size or timeout.
    EXECUTOR = Executors.unconfigurableExecutorService(threadPoolExecutor);
  }
}
