/*
 * Builds a PermissionListener from an Activity, a Context and an AnalyticsTracker, leaving
 * construction to ActivityBindingModule.provideActivityCallbacks. Its output type,
 * PermissionListener, is the same type ActivityDelegateProvider takes as its third input. Each get
 * call asks all three providers again, and the factory does no caching of its own. The static
 * method adds the non-null check.
 */
package app.di6;

import android.app.Activity;
import android.content.Context;
import app.analytics4.AnalyticsTracker;
import permission.PermissionManager.PermissionListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContextAnalyticsProvider implements Factory<PermissionListener> {
  private final Provider<Activity> activityProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public ContextAnalyticsProvider(Provider<Activity> activityProvider,
      Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.activityProvider = activityProvider;
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public PermissionListener get() {
    // A null from the module surfaces as a NullPointerException thrown by the static method, never
    // as a null listener.
    return provideContextAnalytics(activityProvider.get(), contextProvider.get(), analyticsServiceProvider.get());
  }

  public static ContextAnalyticsProvider create(Provider<Activity> activityProvider,
      Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new ContextAnalyticsProvider(activityProvider, contextProvider, analyticsServiceProvider);
  }

  public static PermissionListener provideContextAnalytics(Activity activity, Context context,
      AnalyticsTracker analyticsService) {
    return Preconditions.checkNotNullFromProvides(ActivityBindingModule.INSTANCE.provideActivityCallbacks(activity, context, analyticsService));
  }
}
