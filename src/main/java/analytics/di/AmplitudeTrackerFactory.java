/*
 * Supplies a DeviceInfo by taking a PlaybackAnalytics from its provider and passing it to
 * AppModule.INSTANCE.provideDownloadStore, with get() and the static provideAmplitudeTracker
 * sharing that route. checkNotNullFromProvides turns a null result from the module into a
 * NullPointerException.
 */
package analytics.di;

import app.analytics5.PlaybackAnalytics;
import app.analytics4.DeviceInfo;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AmplitudeTrackerFactory implements Factory<DeviceInfo> {
  private final Provider<PlaybackAnalytics> amplitudeAnalyticsWrapperProvider;

  public AmplitudeTrackerFactory(
      Provider<PlaybackAnalytics> amplitudeAnalyticsWrapperProvider) {
    this.amplitudeAnalyticsWrapperProvider = amplitudeAnalyticsWrapperProvider;
  }

  @Override
  public DeviceInfo get() {
    // The provider is read on every call, so whether the PlaybackAnalytics is shared depends on
    // the provider passed in, not on this class.
    return provideAmplitudeTracker(amplitudeAnalyticsWrapperProvider.get());
  }

  public static AmplitudeTrackerFactory create(
      Provider<PlaybackAnalytics> amplitudeAnalyticsWrapperProvider) {
    return new AmplitudeTrackerFactory(amplitudeAnalyticsWrapperProvider);
  }

  public static DeviceInfo provideAmplitudeTracker(
      PlaybackAnalytics amplitudeAnalyticsWrapper) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDownloadStore(amplitudeAnalyticsWrapper));
  }
}
