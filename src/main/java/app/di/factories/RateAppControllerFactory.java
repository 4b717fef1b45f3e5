/*
 * Adapts a RateListener into a PlaybackAnalyticsListener through
 * ResourceModule.provideRateAnalyticsListener. get() resolves the listener provider, and the
 * static provide refuses a null result.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.playback3.PlaybackAnalyticsListener;
import app.rateapp.RateListener;
import javax.inject.Provider;

/**
 * Unlike every other factory in this package, this binding is recorded as activity-scoped. A Hilt
 * component can therefore keep one listener per activity rather than one for the whole
 * application.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class RateAppControllerFactory implements Factory<PlaybackAnalyticsListener> {
  private final Provider<RateListener> rateAppServiceProvider;

  public RateAppControllerFactory(Provider<RateListener> rateAppServiceProvider) {
    this.rateAppServiceProvider = rateAppServiceProvider;
  }

  @Override
  public PlaybackAnalyticsListener get() {
    return provide(rateAppServiceProvider.get());
  }

  public static RateAppControllerFactory create(Provider<RateListener> rateAppServiceProvider) {
    return new RateAppControllerFactory(rateAppServiceProvider);
  }

  public static PlaybackAnalyticsListener provide(RateListener rateAppService) {
    return Preconditions.checkNotNullFromProvides(ResourceModule.INSTANCE.provideRateAnalyticsListener(rateAppService));
  }
}
