/*
 * Supplies the activity-scoped TabTracker by passing an AnalyticsTracker and a PendingNavigation
 * to ActivityModule.provideSessionController. get() resolves both providers on each call and hands
 * them to the static provide method, which can also be called directly without a factory instance.
 */
package app.di7;

import app.analytics4.AnalyticsTracker;
import app.browse.PendingNavigation;
import tracking.TabTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class AnalyticsTrackerFactory implements Factory<TabTracker> {
  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<PendingNavigation> watchOriginTrackerProvider;

  public AnalyticsTrackerFactory(Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<PendingNavigation> watchOriginTrackerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.watchOriginTrackerProvider = watchOriginTrackerProvider;
  }

  @Override
  public TabTracker get() {
    // Nothing is cached here, so two get() calls make two module calls. Activity scoping therefore
    // depends on the component that wraps this factory.
    return provideAnalyticsTracker(analyticsServiceProvider.get(), watchOriginTrackerProvider.get());
  }

  public static AnalyticsTrackerFactory create(
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<PendingNavigation> watchOriginTrackerProvider) {
    return new AnalyticsTrackerFactory(analyticsServiceProvider, watchOriginTrackerProvider);
  }

  public static TabTracker provideAnalyticsTracker(AnalyticsTracker analyticsService,
      PendingNavigation watchOriginTracker) {
    // A null from the module becomes a NullPointerException at this point rather than surfacing
    // later in a consumer.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideSessionController(analyticsService, watchOriginTracker));
  }
}
