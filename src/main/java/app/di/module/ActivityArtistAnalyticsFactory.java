/*
 * Supplies an AddToCalendarManager for the activity scope. It pulls an Activity, a
 * CalendarRepository and an AnalyticsTracker from their providers and hands all three to
 * ActivityModule.provideNavigation. The static provide method can also be called directly with
 * ready-made arguments, which skips the providers.
 */
package app.di.module;

import android.app.Activity;
import app.analytics4.AnalyticsTracker;
import calendar.CalendarRepository;
import calendar2.AddToCalendarManager;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ActivityArtistAnalyticsFactory implements Factory<AddToCalendarManager> {
  private final Provider<Activity> activityProvider;

  private final Provider<CalendarRepository> artistServiceProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public ActivityArtistAnalyticsFactory(Provider<Activity> activityProvider,
      Provider<CalendarRepository> artistServiceProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.activityProvider = activityProvider;
    this.artistServiceProvider = artistServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public AddToCalendarManager get() {
    // Java evaluates arguments left to right, so the Activity is resolved first, then the
    // repository, then the tracker. Each get() resolves all three again and calls the module
    // again.
    return provideActivityArtistAnalytics(activityProvider.get(), artistServiceProvider.get(), analyticsServiceProvider.get());
  }

  public static ActivityArtistAnalyticsFactory create(Provider<Activity> activityProvider,
      Provider<CalendarRepository> artistServiceProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new ActivityArtistAnalyticsFactory(activityProvider, artistServiceProvider, analyticsServiceProvider);
  }

  public static AddToCalendarManager provideActivityArtistAnalytics(Activity activity,
      CalendarRepository artistService, AnalyticsTracker analyticsService) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null manager from this method.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideNavigation(activity, artistService, analyticsService));
  }
}
