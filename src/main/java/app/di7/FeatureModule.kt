/*
 * Builds the per-activity video playback chain in dependency order. The telemetry processor comes
 * first and feeds the VideoPlaybackListener. That listener then feeds the PlaybackController,
 * implemented by VideoPlayerDelegate. All three are activity-scoped, so the delegate's listener
 * uses the same telemetry processor that anything else in the activity receives.
 */
package app.di7

import app.analytics4.AnalyticsTracker
import app.cast.session.CastSessionManager
import app.playback3.ConcurrencyHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.scopes.ActivityScoped
import app.performance.FirebasePerformanceMonitor
import app.playback.ui.Player
import app.playback4.PlaybackController
import ui.video.analytics.PlayerEventListener
import app.playlist.MyWebcastRepository
import app.preferences.UserPreferences
import subscription.SubscriptionProvider
import app.video.telemetry.VideoPlaybackListener
import app.video.telemetry.VideoPlaybackTelemetryProcessor
import playback.telemetry2.PlaybackTelemetryTracker
import video.player.NNVideoPlayerDelegate as VideoPlayerDelegate

@Module
@InstallIn(ActivityComponent::class)
object FeatureModule {

    @Provides
    @ActivityScoped
    fun provideDownloadRepository(
        tracker: PlaybackTelemetryTracker,
        sessionProvider: UserPreferences,
        configProvider: SubscriptionProvider,
        repository: MyWebcastRepository,
        player: Player
    ): VideoPlaybackTelemetryProcessor {
        // The telemetry processor reads the user preferences, the subscription provider and the
        // webcast repository, and it shares the activity's Player with the other two providers.
        return VideoPlaybackTelemetryProcessor(
            tracker,
            sessionProvider,
            configProvider,
            repository,
            player
        )
    }

    @Provides
    @ActivityScoped
    fun provideDownloadQueue(
        playerEventListener: PlayerEventListener,
        controller: VideoPlaybackListener,
        playbackHelper: ConcurrencyHelper,
        player: Player,
        analytics: AnalyticsTracker,
        performanceMonitor: FirebasePerformanceMonitor
    ): PlaybackController {
        // The concrete type is VideoPlayerDelegate, but callers see only PlaybackController. Its
        // VideoPlaybackListener argument is the instance built by provideDownloadManager below.
        return VideoPlayerDelegate(
            playerEventListener,
            controller,
            playbackHelper,
            player,
            analytics,
            performanceMonitor
        )
    }

    @Provides
    @ActivityScoped
    fun provideDownloadManager(
        telemetry: VideoPlaybackTelemetryProcessor,
        player: Player,
        deviceRouter: CastSessionManager
    ): VideoPlaybackListener {
        // This needs the scoped VideoPlaybackTelemetryProcessor, so Dagger builds the processor
        // before this listener.
        return VideoPlaybackListener(telemetry, player, deviceRouter)
    }
}
