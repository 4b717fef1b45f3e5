package analytics.di;

import amplitude.AmplitudeAnalyticsWrapper;
import app.analytics4.PlaybackInfo;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AmplitudeTrackerFactory implements Factory<PlaybackInfo> {
  private final Provider<AmplitudeAnalyticsWrapper> amplitudeAnalyticsWrapperProvider;

  public AmplitudeTrackerFactory(
      Provider<AmplitudeAnalyticsWrapper> amplitudeAnalyticsWrapperProvider) {
    this.amplitudeAnalyticsWrapperProvider = amplitudeAnalyticsWrapperProvider;
  }

  @Override
  public PlaybackInfo get() {
    return provideAmplitudeTracker(amplitudeAnalyticsWrapperProvider.get());
  }

  public static AmplitudeTrackerFactory create(
      Provider<AmplitudeAnalyticsWrapper> amplitudeAnalyticsWrapperProvider) {
    return new AmplitudeTrackerFactory(amplitudeAnalyticsWrapperProvider);
  }

  /**
   * A null result throws NullPointerException rather than being injected.
   */
  public static PlaybackInfo provideAmplitudeTracker(
      AmplitudeAnalyticsWrapper amplitudeAnalyticsWrapper) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadStore(amplitudeAnalyticsWrapper));
  }
}
