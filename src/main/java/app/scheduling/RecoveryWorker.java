package app.scheduling;

import java.util.concurrent.Executor;

import nb.r_2;

public class RecoveryWorker {
  private final Executor executor;

  private final wb.d_2 eventStore;

  private final Scheduler scheduler;

  private final xb.a_2 guard;

  @du.a_2
  RecoveryWorker(Executor executor, wb.d_2 eventStore, Scheduler scheduler,
      xb.a_2 guard) {
    this.executor = executor;
    this.eventStore = eventStore;
    this.scheduler = scheduler;
    this.guard = guard;
  }

  /**
   * This returns at once, while the rescan runs later on the executor. Callers get no signal when
   * it finishes or fails.
   */
  public void recoverAsync() {
    executor.execute(() -> recoverInBackground());
  }

  private void recoverInBackground() {
    guard.c(() -> recoverPendingEvents());
  }

  // Reschedules every stored entry; runs inside the guard's critical section.
  private Object recoverPendingEvents() {
    for (r_2 event : eventStore.p2()) {
      // Every stored entry is rescheduled with attempt 1.
      scheduler.schedule(event, 1);
    }
    return null;
  }
}
