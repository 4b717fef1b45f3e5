/*
 * Assembles the activity-scoped PlaybackController from six collaborators: a player event
 * listener, a VideoPlaybackListener, a ConcurrencyHelper, a Player, an AnalyticsTracker and a
 * performance monitor. get() resolves all six providers in field order and passes them to the
 * static provideVideoPlaybackTracker, which calls FeatureModule.provideDownloadQueue and rejects a
 * null result. The constructor and create() only store the providers, so building the factory
 * creates none of the dependencies.
 */
package app.di7;

import app.analytics4.AnalyticsTracker;
import app.performance.FirebasePerformanceMonitor;
import app.playback.ui.Player;
import app.playback3.ConcurrencyHelper;
import app.playback4.PlaybackController;
import app.video.telemetry.VideoPlaybackListener;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ui.video.analytics.PlayerEventListener;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class VideoPlaybackTrackerFactory implements Factory<PlaybackController> {
  private final Provider<PlayerEventListener> videoPlaybackTrackingListenerProvider;

  /**
   * Supplies the VideoPlaybackListener. PlaybackProcessorFactory produces that type, but which
   * binding fills this provider is decided by the component.
   */
  private final Provider<VideoPlaybackListener> videoPlaybackTelemetryManagerProvider;

  private final Provider<ConcurrencyHelper> concurrencyHelperProvider;

  /**
   * The Player type is also a dependency of PlaybackProcessorFactory. Whether both receive the
   * same instance depends on the scope of the Player binding.
   */
  private final Provider<Player> playbackManagerProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<FirebasePerformanceMonitor> performanceMonitorProvider;

  /**
   * The six providers must be passed in this exact order, and create() forwards them unchanged.
   */
  public VideoPlaybackTrackerFactory(
      Provider<PlayerEventListener> videoPlaybackTrackingListenerProvider,
      Provider<VideoPlaybackListener> videoPlaybackTelemetryManagerProvider,
      Provider<ConcurrencyHelper> concurrencyHelperProvider,
      Provider<Player> playbackManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<FirebasePerformanceMonitor> performanceMonitorProvider) {
    this.videoPlaybackTrackingListenerProvider = videoPlaybackTrackingListenerProvider;
    this.videoPlaybackTelemetryManagerProvider = videoPlaybackTelemetryManagerProvider;
    this.concurrencyHelperProvider = concurrencyHelperProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.performanceMonitorProvider = performanceMonitorProvider;
  }

  @Override
  public PlaybackController get() {
    // All six parameter types differ, so misordering would not compile. Every call resolves six
    // providers and makes a new module call.
    return provideVideoPlaybackTracker(videoPlaybackTrackingListenerProvider.get(), videoPlaybackTelemetryManagerProvider.get(), concurrencyHelperProvider.get(), playbackManagerProvider.get(), analyticsServiceProvider.get(), performanceMonitorProvider.get());
  }

  public static VideoPlaybackTrackerFactory create(
      Provider<PlayerEventListener> videoPlaybackTrackingListenerProvider,
      Provider<VideoPlaybackListener> videoPlaybackTelemetryManagerProvider,
      Provider<ConcurrencyHelper> concurrencyHelperProvider,
      Provider<Player> playbackManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<FirebasePerformanceMonitor> performanceMonitorProvider) {
    return new VideoPlaybackTrackerFactory(videoPlaybackTrackingListenerProvider, videoPlaybackTelemetryManagerProvider, concurrencyHelperProvider, playbackManagerProvider, analyticsServiceProvider, performanceMonitorProvider);
  }

  public static PlaybackController provideVideoPlaybackTracker(
      PlayerEventListener videoPlaybackTrackingListener,
      VideoPlaybackListener videoPlaybackTelemetryManager, ConcurrencyHelper concurrencyHelper,
      Player playbackManager, AnalyticsTracker analyticsService,
      FirebasePerformanceMonitor performanceMonitor) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(FeatureModule.INSTANCE.provideDownloadQueue(videoPlaybackTrackingListener, videoPlaybackTelemetryManager, concurrencyHelper, playbackManager, analyticsService, performanceMonitor));
  }
}
