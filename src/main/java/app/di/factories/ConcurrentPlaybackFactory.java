/*
 * Builds a ConcurrencyHelper through TrackModule.provideConcurrencyHelper from a playback wrapper,
 * an analytics tracker, the Player and a QualityManager. The constructor only stores the four
 * providers, and nothing is resolved until get(). get() fetches each value and forwards them to
 * the static provide, which rejects a null module result with NullPointerException.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.analytics4.AnalyticsTracker;
import app.di5.ConcurrentPlaybackWrapper;
import app.playback.ui.Player;
import app.playback3.ConcurrencyHelper;
import javax.inject.Provider;
import quality.QualityManager;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConcurrentPlaybackFactory implements Factory<ConcurrencyHelper> {
  /**
   * All four provider fields are read only in get(). get() passes their values by position, so
   * their use there must follow the order of provide's parameters.
   */
  private final Provider<ConcurrentPlaybackWrapper> concurrentPlaybackWrapperProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<QualityManager> audioFormatDetectorProvider;

  public ConcurrentPlaybackFactory(
      Provider<ConcurrentPlaybackWrapper> concurrentPlaybackWrapperProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<Player> playbackManagerProvider,
      Provider<QualityManager> audioFormatDetectorProvider) {
    this.concurrentPlaybackWrapperProvider = concurrentPlaybackWrapperProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.audioFormatDetectorProvider = audioFormatDetectorProvider;
  }

  @Override
  public ConcurrencyHelper get() {
    // Java evaluates these arguments left to right, so the wrapper is resolved first and the
    // QualityManager last. If one provider throws, the providers after it are never asked and the
    // module is not called.
    return provide(concurrentPlaybackWrapperProvider.get(), analyticsServiceProvider.get(), playbackManagerProvider.get(), audioFormatDetectorProvider.get());
  }

  public static ConcurrentPlaybackFactory create(
      Provider<ConcurrentPlaybackWrapper> concurrentPlaybackWrapperProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<Player> playbackManagerProvider,
      Provider<QualityManager> audioFormatDetectorProvider) {
    return new ConcurrentPlaybackFactory(concurrentPlaybackWrapperProvider, analyticsServiceProvider, playbackManagerProvider, audioFormatDetectorProvider);
  }

  /**
   * Callable without a factory instance when all four objects are already at hand. The arguments
   * go to the module in this same order, and a null result is still rejected.
   */
  public static ConcurrencyHelper provide(ConcurrentPlaybackWrapper concurrentPlaybackWrapper,
      AnalyticsTracker analyticsService, Player playbackManager,
      QualityManager audioFormatDetector) {
    return Preconditions.checkNotNullFromProvides(TrackModule.INSTANCE.provideConcurrencyHelper(concurrentPlaybackWrapper, analyticsService, playbackManager, audioFormatDetector));
  }
}
