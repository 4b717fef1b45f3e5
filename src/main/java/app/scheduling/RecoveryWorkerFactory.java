package app.scheduling;

import java.util.concurrent.Executor;

/**
 * This builds a new RecoveryWorker on each get(); nothing is cached in this class.
 */
@qb.a_2
@qb.f_2
@qb.g_2
public final class RecoveryWorkerFactory implements qb.c_2<RecoveryWorker> {
  private final du.c_2<Executor> executorProvider;

  private final du.c_2<wb.d_2> eventStoreProvider;

  private final du.c_2<Scheduler> schedulerProvider;

  private final du.c_2<xb.a_2> guardProvider;

  public RecoveryWorkerFactory(du.c_2<Executor> executorProvider,
      du.c_2<wb.d_2> eventStoreProvider, du.c_2<Scheduler> schedulerProvider,
      du.c_2<xb.a_2> guardProvider) {
    this.executorProvider = executorProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public RecoveryWorker get() {
    // Providers are resolved here, at get() time, not at construction. Each worker therefore
    // receives whatever instances the providers return at that moment.
    return provideInstance(executorProvider.get(), eventStoreProvider.get(), schedulerProvider.get(), guardProvider.get());
  }

  public static RecoveryWorkerFactory create(du.c_2<Executor> executorProvider,
      du.c_2<wb.d_2> eventStoreProvider, du.c_2<Scheduler> schedulerProvider,
      du.c_2<xb.a_2> guardProvider) {
    return new RecoveryWorkerFactory(executorProvider, eventStoreProvider, schedulerProvider, guardProvider);
  }

  /**
   * Direct path with no providers. The order is executor, event store, scheduler, guard, matching
   * the worker's constructor.
   */
  public static RecoveryWorker provideInstance(Executor executor, wb.d_2 eventStore,
      Scheduler scheduler, xb.a_2 guard) {
    return new RecoveryWorker(executor, eventStore, scheduler, guard);
  }
}
