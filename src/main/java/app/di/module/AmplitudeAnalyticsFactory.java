/*
 * Holds four providers and waits until get() to resolve them. get() then passes their values in a
 * fixed order to the static provide method and from there to the playback module.
 */
package app.di.module;

import app.analytics4.AnalyticsTracker;
import app.playback.analytics.AmplitudeListener;
import app.playback.ui.Player;
import media.PlaybackEventFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import quality.QualityManager;

/**
 * Builds the AmplitudeListener from the analytics tracker, the Player, the QualityManager and the
 * PlaybackEventFactory via PlaybackModule.providePlaybackController. AmplitudeListenerFactory and
 * AmplitudeListenerCallbackFactory both take this binding as input.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AmplitudeAnalyticsFactory implements Factory<AmplitudeListener> {
  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  /**
   * Yields the Player, which is passed second to the module.
   */
  private final Provider<Player> playbackManagerProvider;

  /**
   * Yields the QualityManager, which is passed third.
   */
  private final Provider<QualityManager> audioFormatDetectorProvider;

  /**
   * Yields the PlaybackEventFactory, which is passed last.
   */
  private final Provider<PlaybackEventFactory> composerProvider;

  public AmplitudeAnalyticsFactory(Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<Player> playbackManagerProvider,
      Provider<QualityManager> audioFormatDetectorProvider,
      Provider<PlaybackEventFactory> composerProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.audioFormatDetectorProvider = audioFormatDetectorProvider;
    this.composerProvider = composerProvider;
  }

  @Override
  public AmplitudeListener get() {
    // Arguments resolve left to right, matching the module's parameter order. All four types
    // differ, so swapping two providers fails to compile. Each get() still calls the module again.
    return provideAmplitudeAnalytics(analyticsServiceProvider.get(), playbackManagerProvider.get(), audioFormatDetectorProvider.get(), composerProvider.get());
  }

  public static AmplitudeAnalyticsFactory create(
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<Player> playbackManagerProvider,
      Provider<QualityManager> audioFormatDetectorProvider,
      Provider<PlaybackEventFactory> composerProvider) {
    return new AmplitudeAnalyticsFactory(analyticsServiceProvider, playbackManagerProvider, audioFormatDetectorProvider, composerProvider);
  }

  public static AmplitudeListener provideAmplitudeAnalytics(AnalyticsTracker analyticsService,
      Player playbackManager, QualityManager audioFormatDetector, PlaybackEventFactory composer) {
    // A null from providePlaybackController is rejected with NullPointerException, so anything
    // built from this binding never receives null from it.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.providePlaybackController(analyticsService, playbackManager, audioFormatDetector, composer));
  }
}
