/*
 * Supplies the ExoPlayer AnalyticsListener binding. get pulls an AnalyticsTracker, a
 * QualityManager and UserPreferences from the stored providers and passes them in that order to
 * MediaModule.provideAudioReporter. Each provider may be scoped or unscoped; this class only
 * forwards whatever each one returns at call time.
 */
package app.di.factories;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.analytics4.AnalyticsTracker;
import app.preferences.UserPreferences;
import javax.inject.Provider;
import quality.QualityManager;

/**
 * Produces playback.session.AnalyticsListener through provideEventTime from the analytics tracker, quality
 * manager and preferences. VideoDebugAnalyticsFactory produces the same type from a different
 * input.
 */
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class AnalyticsReporterFactory implements Factory<AnalyticsListener> {
  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<QualityManager> audioFormatDetectorProvider;

  private final Provider<UserPreferences> userStorageProvider;

  public AnalyticsReporterFactory(Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<QualityManager> audioFormatDetectorProvider,
      Provider<UserPreferences> userStorageProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.audioFormatDetectorProvider = audioFormatDetectorProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public AnalyticsListener get() {
    // Arguments are evaluated left to right, so the tracker is requested first, then the quality
    // manager, then preferences; an exception from one stops the later ones from being requested.
    return provide(analyticsServiceProvider.get(), audioFormatDetectorProvider.get(), userStorageProvider.get());
  }

  public static AnalyticsReporterFactory create(
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<QualityManager> audioFormatDetectorProvider,
      Provider<UserPreferences> userStorageProvider) {
    return new AnalyticsReporterFactory(analyticsServiceProvider, audioFormatDetectorProvider, userStorageProvider);
  }

  public static AnalyticsListener provide(AnalyticsTracker analyticsService,
      QualityManager audioFormatDetector, UserPreferences userStorage) {
    // checkNotNullFromProvides passes a non-null listener through unchanged and turns a null from
    // the module into a NullPointerException here, at injection time, rather than at first use.
    return Preconditions.checkNotNullFromProvides(MediaModule.INSTANCE.provideAudioReporter(analyticsService, audioFormatDetector, userStorage));
  }
}
