/*
 * Supplies the singleton-scoped ConcurrencyDialogs binding by passing an ActivityTracker, taken
 * from the injected provider, to AnalyticsModule.INSTANCE.provideAnalyticsTracker.
 */
package app.di6;

import app.lifecycle.ActivityTracker;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback2.ConcurrencyDialogs;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ActivityLifecycleObserverFactory implements Factory<ConcurrencyDialogs> {
  private final Provider<ActivityTracker> activityLifecycleProvider;

  public ActivityLifecycleObserverFactory(Provider<ActivityTracker> activityLifecycleProvider) {
    this.activityLifecycleProvider = activityLifecycleProvider;
  }

  @Override
  public playback2.ConcurrencyDialogs get() {
    // The tracker is fetched again on every call and the factory keeps no result, so each get()
    // builds a fresh object unless the caller caches it.
    return provideActivityLifecycleObserver(activityLifecycleProvider.get());
  }

  public static ActivityLifecycleObserverFactory create(
      Provider<ActivityTracker> activityLifecycleProvider) {
    return new ActivityLifecycleObserverFactory(activityLifecycleProvider);
  }

  public static ConcurrencyDialogs provideActivityLifecycleObserver(
      ActivityTracker activityLifecycle) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // no injection site ever receives null from this binding.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsTracker(activityLifecycle));
  }
}
