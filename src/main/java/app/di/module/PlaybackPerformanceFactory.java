/*
 * Builds the AudioPerformanceMonitor from a Player, a FirebasePerformanceMonitor and a
 * QualityManager. get() resolves the three providers and passes them, in that order, to
 * PlaybackModule.providePlaybackPresenter. The Player and QualityManager inputs are the same types
 * AmplitudeAnalyticsFactory takes.
 */
package app.di.module;

import app.performance.FirebasePerformanceMonitor;
import app.playback.analytics.AudioPerformanceMonitor;
import app.playback.ui.Player;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import quality.QualityManager;

/**
 * The scope is metadata; this class holds no monitor between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackPerformanceFactory implements Factory<AudioPerformanceMonitor> {
  private final Provider<Player> playbackManagerProvider;

  private final Provider<FirebasePerformanceMonitor> performanceMonitorProvider;

  /**
   * Supplies the QualityManager, a type that NnAudioFormatDetectorFactory produces from an
   * AudioFormatDetector.
   */
  private final Provider<QualityManager> audioFormatDetectorProvider;

  public PlaybackPerformanceFactory(Provider<Player> playbackManagerProvider,
      Provider<FirebasePerformanceMonitor> performanceMonitorProvider,
      Provider<QualityManager> audioFormatDetectorProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
    this.audioFormatDetectorProvider = audioFormatDetectorProvider;
  }

  @Override
  public AudioPerformanceMonitor get() {
    // The providers resolve left to right on every call, and nothing is stored between calls.
    return providePlaybackPerformance(playbackManagerProvider.get(), performanceMonitorProvider.get(), audioFormatDetectorProvider.get());
  }

  public static PlaybackPerformanceFactory create(Provider<Player> playbackManagerProvider,
      Provider<FirebasePerformanceMonitor> performanceMonitorProvider,
      Provider<QualityManager> audioFormatDetectorProvider) {
    return new PlaybackPerformanceFactory(playbackManagerProvider, performanceMonitorProvider, audioFormatDetectorProvider);
  }

  public static AudioPerformanceMonitor providePlaybackPerformance(Player playbackManager,
      FirebasePerformanceMonitor performanceMonitor, QualityManager audioFormatDetector) {
    // A null from providePlaybackPresenter raises NullPointerException, so no dependent receives a
    // null monitor.
    return Preconditions.checkNotNullFromProvides(PlaybackModule.INSTANCE.providePlaybackPresenter(playbackManager, performanceMonitor, audioFormatDetector));
  }
}
