/*
 * Supplies ActivityTransitionRequest objects built from nine injected dependencies. The
 * constructor and create only keep the providers. Each get reads every provider once, in field
 * order, and forwards the values to newInstance, which passes them by position to the
 * ActivityTransitionRequest constructor. No instance is kept, so every get builds a new object
 * from whatever the providers return at that moment.
 */
package app.scheduling;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Nine providers feed one ActivityTransitionRequest. The two com.google.android.datatransport.runtime.time.Clock clocks share a type and differ
 * only by position, with the wall clock before the monotonic clock in every signature here, so
 * swapping them still compiles.
 */
@qb.a_2
@qb.f_2({"com.google.android.datatransport.runtime.time.WallTime", "com.google.android.datatransport.runtime.time.Monotonic"})
@qb.g_2
public final class SchedulerFactory implements com.google.android.datatransport.runtime.dagger.internal.Factory<ActivityTransitionRequest> {
  private final javax.inject.Provider<Context> contextProvider;

  // Supplies the BackendRegistry, the second constructor argument, which newInstance also names
  // eventStore.
  private final javax.inject.Provider<com.google.android.datatransport.runtime.backends.BackendRegistry> eventStoreProvider;

  // Supplies the EventStore, passed third, right after the BackendRegistry.
  private final javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> persistenceProvider;

  // Supplies the Scheduler implementation, passed on as the fourth argument.
  private final javax.inject.Provider<Scheduler> schedulerProvider;

  private final javax.inject.Provider<Executor> executorProvider;

  private final javax.inject.Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> guardProvider;

  private final javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> wallClockProvider;

  private final javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> monotonicClockProvider;

  // Supplies the ClientHealthMetricsStore, the last constructor argument.
  private final javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore> configProvider;

  public SchedulerFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<com.google.android.datatransport.runtime.backends.BackendRegistry> eventStoreProvider, javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> persistenceProvider,
      javax.inject.Provider<Scheduler> schedulerProvider, javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> guardProvider, javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> wallClockProvider,
      javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> monotonicClockProvider, javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore> configProvider) {
    this.contextProvider = contextProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.persistenceProvider = persistenceProvider;
    this.schedulerProvider = schedulerProvider;
    this.executorProvider = executorProvider;
    this.guardProvider = guardProvider;
    this.wallClockProvider = wallClockProvider;
    this.monotonicClockProvider = monotonicClockProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ActivityTransitionRequest get() {
    // Providers are read from left to right, so if one throws, the providers after it are never
    // read and no object is built.
    return newInstance(contextProvider.get(), eventStoreProvider.get(), persistenceProvider.get(), schedulerProvider.get(), executorProvider.get(), guardProvider.get(), wallClockProvider.get(), monotonicClockProvider.get(), configProvider.get());
  }

  // Static shorthand for the constructor, and like it, it reads no provider until get is called.
  public static SchedulerFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<com.google.android.datatransport.runtime.backends.BackendRegistry> eventStoreProvider, javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.EventStore> persistenceProvider,
      javax.inject.Provider<Scheduler> schedulerProvider, javax.inject.Provider<Executor> executorProvider,
      javax.inject.Provider<com.google.android.datatransport.runtime.synchronization.SynchronizationGuard> guardProvider, javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> wallClockProvider,
      javax.inject.Provider<com.google.android.datatransport.runtime.time.Clock> monotonicClockProvider, javax.inject.Provider<com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore> configProvider) {
    return new SchedulerFactory(contextProvider, eventStoreProvider, persistenceProvider, schedulerProvider, executorProvider, guardProvider, wallClockProvider, monotonicClockProvider, configProvider);
  }

  // Use this when all nine values are already in hand. The arguments reach the
  // ActivityTransitionRequest constructor in the same order, so any change to that constructor's
  // parameter order has to be mirrored here, in get and in create.
  public static ActivityTransitionRequest newInstance(Context context, com.google.android.datatransport.runtime.backends.BackendRegistry eventStore,
      com.google.android.datatransport.runtime.scheduling.persistence.EventStore persistence, Scheduler scheduler, Executor executor,
      com.google.android.datatransport.runtime.synchronization.SynchronizationGuard guard, com.google.android.datatransport.runtime.time.Clock wallClock, com.google.android.datatransport.runtime.time.Clock monotonicClock, com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore config) {
    return new ActivityTransitionRequest(context, eventStore, persistence, scheduler, executor, guard, wallClock, monotonicClock, config);
  }
}
