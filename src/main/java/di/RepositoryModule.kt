/*
 * Builds one VideoPlayerStateManager per activity from player, cast, analytics, playback and
 * orientation dependencies. DataSourceModule then exposes that same instance as the
 * RemoteActionsSource.
 */
package di

import ui.video.analytics.VideoAnalyticsTracker
import android.content.Context
import app.cast.session.CastSessionManager
import app.di5.ConcurrentPlaybackWrapper
import app.playback.ui.Player
import orientation.OrientationMonitor
import app.playback.queue2.RetryStateManager
import app.analytics4.AnalyticsTracker
import pip.VideoPlayerStateManager

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent::class)
internal object RepositoryModule {
    @dagger.Provides
    @dagger.hilt.android.scopes.ActivityScoped
    fun provideRepository(
        @dagger.hilt.android.qualifiers.ApplicationContext context: Context,
        player: Player,
        ccm: CastSessionManager,
        vpat: VideoAnalyticsTracker,
        analyticsTracker: AnalyticsTracker,
        concurrentPlaybackWrapper: ConcurrentPlaybackWrapper,
        retryStateManager: RetryStateManager,
        ah: OrientationMonitor
    ): VideoPlayerStateManager {
        // Arguments are passed by name to parameters that do not match their types.
        // CastSessionManager goes to networkState, VideoAnalyticsTracker to sessionManager,
        // AnalyticsTracker to streamLauncher, ConcurrentPlaybackWrapper to scheduler and
        // RetryStateManager to playbackGate. Keep this mapping intact when adding parameters.
        return VideoPlayerStateManager(
            context = context,
            player = player,
            networkState = ccm,
            sessionManager = vpat,
            streamLauncher = analyticsTracker,
            scheduler = concurrentPlaybackWrapper,
            playbackGate = retryStateManager,
            orientationMonitor = ah
        )
    }
}
