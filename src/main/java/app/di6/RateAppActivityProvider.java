/*
 * Turns the current Activity into a RateAppHost by passing it to
 * HostActivityModule.provideHostActivity. The factory keeps only the Activity provider and
 * resolves it on every get call, caching nothing.
 */
package app.di6;

import android.app.Activity;
import app.rateapp.RateAppHost;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class RateAppActivityProvider implements Factory<RateAppHost> {
  private final Provider<Activity> activityProvider;

  public RateAppActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RateAppHost get() {
    return provideRateAppActivity(activityProvider.get());
  }

  public static RateAppActivityProvider create(Provider<Activity> activityProvider) {
    return new RateAppActivityProvider(activityProvider);
  }

  public static RateAppHost provideRateAppActivity(Activity activity) {
    // A null RateAppHost from the module becomes a NullPointerException here. Consumers of this
    // binding therefore receive either a host or an exception.
    return Preconditions.checkNotNullFromProvides(HostActivityModule.INSTANCE.provideHostActivity(activity));
  }
}
