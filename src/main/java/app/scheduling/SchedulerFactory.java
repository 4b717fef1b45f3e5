package app.scheduling;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Nine providers feed one ActivityTransitionRequest. The two yb.a_2 clocks share a type and differ
 * only by position, with the wall clock before the monotonic clock in every signature here, so
 * swapping them still compiles.
 */
@qb.a_2
@qb.f_2({"com.google.android.datatransport.runtime.time.WallTime", "com.google.android.datatransport.runtime.time.Monotonic"})
@qb.g_2
public final class SchedulerFactory implements qb.c_2<ActivityTransitionRequest> {
  private final du.c_2<Context> contextProvider;

  private final du.c_2<ob.e_2> eventStoreProvider;

  private final du.c_2<wb.d_2> persistenceProvider;

  private final du.c_2<Scheduler> schedulerProvider;

  private final du.c_2<Executor> executorProvider;

  private final du.c_2<xb.a_2> guardProvider;

  private final du.c_2<yb.a_2> wallClockProvider;

  // Same type as wallClockProvider; only its place in the argument list marks it as the monotonic
  // clock.
  private final du.c_2<yb.a_2> monotonicClockProvider;

  private final du.c_2<wb.c_2> configProvider;

  public SchedulerFactory(du.c_2<Context> contextProvider,
      du.c_2<ob.e_2> eventStoreProvider, du.c_2<wb.d_2> persistenceProvider,
      du.c_2<Scheduler> schedulerProvider, du.c_2<Executor> executorProvider,
      du.c_2<xb.a_2> guardProvider, du.c_2<yb.a_2> wallClockProvider,
      du.c_2<yb.a_2> monotonicClockProvider, du.c_2<wb.c_2> configProvider) {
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
    // Each call resolves every provider again and builds a new request. The argument order must
    // match newInstance exactly.
    return newInstance(contextProvider.get(), eventStoreProvider.get(), persistenceProvider.get(), schedulerProvider.get(), executorProvider.get(), guardProvider.get(), wallClockProvider.get(), monotonicClockProvider.get(), configProvider.get());
  }

  public static SchedulerFactory create(du.c_2<Context> contextProvider,
      du.c_2<ob.e_2> eventStoreProvider, du.c_2<wb.d_2> persistenceProvider,
      du.c_2<Scheduler> schedulerProvider, du.c_2<Executor> executorProvider,
      du.c_2<xb.a_2> guardProvider, du.c_2<yb.a_2> wallClockProvider,
      du.c_2<yb.a_2> monotonicClockProvider, du.c_2<wb.c_2> configProvider) {
    return new SchedulerFactory(contextProvider, eventStoreProvider, persistenceProvider, schedulerProvider, executorProvider, guardProvider, wallClockProvider, monotonicClockProvider, configProvider);
  }

  // This builds a request without providers, and its parameter order mirrors the constructor.
  public static ActivityTransitionRequest newInstance(Context context, ob.e_2 eventStore,
      wb.d_2 persistence, Scheduler scheduler, Executor executor,
      xb.a_2 guard, yb.a_2 wallClock, yb.a_2 monotonicClock, wb.c_2 config) {
    return new ActivityTransitionRequest(context, eventStore, persistence, scheduler, executor, guard, wallClock, monotonicClock, config);
  }
}
