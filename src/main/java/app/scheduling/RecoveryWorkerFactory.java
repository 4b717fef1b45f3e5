/*
 * Builds RecoveryWorker instances for the dependency graph from four providers. The constructor
 * and create only store the providers. get pulls a value from each provider on every call and
 * passes them, in constructor order, to provideInstance, which calls the RecoveryWorker
 * constructor.
 */
package app.scheduling;

import java.util.concurrent.Executor;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class RecoveryWorkerFactory implements com.google.android.datatransport.runtime.dagger.internal.Factory<RecoveryWorker> {
  private final javax.inject.Provider<Executor> executorProvider;

  private final javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider;

  private final javax.inject.Provider<Scheduler> schedulerProvider;

  private final javax.inject.Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> guardProvider;

  public RecoveryWorkerFactory(javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider, javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> guardProvider) {
    this.executorProvider = executorProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.schedulerProvider = schedulerProvider;
    this.guardProvider = guardProvider;
  }

  @Override
  public RecoveryWorker get() {
    // Nothing is cached, because each call asks all four providers again, so whether workers share
    // their dependencies depends on how the providers themselves are scoped.
    return provideInstance(executorProvider.get(), eventStoreProvider.get(), schedulerProvider.get(), guardProvider.get());
  }

  public static RecoveryWorkerFactory create(javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> eventStoreProvider, javax.inject.Provider<Scheduler> schedulerProvider,
      javax.inject.Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> guardProvider) {
    return new RecoveryWorkerFactory(executorProvider, eventStoreProvider, schedulerProvider, guardProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build a worker without providers. The
   * argument order must match the package-private RecoveryWorker constructor, which this class can
   * reach only because both share the package.
   */
  public static RecoveryWorker provideInstance(Executor executor, com.google.android.datatransport.runtime.scheduling.persistence.EventStore eventStore,
      Scheduler scheduler, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard guard) {
    return new RecoveryWorker(executor, eventStore, scheduler, guard);
  }
}
