/*
 * Reloads the active transport contexts from the event store and hands each one back to the
 * scheduler, off the caller's thread. recoverAsync queues the work on the executor, which enters
 * the guard's critical section and then walks the store.
 */
package app.scheduling;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.TransportContext;

public class RecoveryWorker {
  private final Executor executor;

  private final com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore;

  private final Scheduler scheduler;

  private final com.google.android.datatransport.runtime.synchronization.SynchronizationGuard guard;

  @javax.inject.Inject
  RecoveryWorker(Executor executor, com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore, Scheduler scheduler,
      com.google.android.datatransport.runtime.synchronization.SynchronizationGuard guard) {
    this.executor = executor;
    this.eventStore = eventStore;
    this.scheduler = scheduler;
    this.guard = guard;
  }

  public void recoverAsync() {
    // Returns at once, and the reload runs later on the executor's thread, so a caller cannot
    // assume recovery has finished when this returns.
    executor.execute(() -> recoverInBackground());
  }

  private void recoverInBackground() {
    // The whole reload runs in one critical section, so the store is read and every context is
    // scheduled without the guard being released in between; the returned null is discarded.
    guard.runCriticalSection(() -> recoverPendingEvents());
  }

  // Reschedules every stored entry; runs inside the guard's critical section.
  private Object recoverPendingEvents() {
    for (TransportContext event : eventStore.loadActiveContexts()) {
      scheduler.schedule(event, 1);
    }
    return null;
  }
}
