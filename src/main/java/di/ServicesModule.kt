/*
 * Application-wide singletons for video chapters and analytics. VideoAnalyticsTracker is assembled
 * from a ChapterWatchTimer, a VideoChaptersPlaybackTracking around the Player, the general
 * AnalyticsTracker, the PlaybackEventFactory imported as AnalyticsService, and the shared
 * VideoChaptersAdapter. PlayerEventListener then wraps that tracker. Because every provider here
 * is a singleton, the adapter and stats preferences given to the tracker are the same instances
 * PlayerModule hands to each overlay.
 */
package di

import ui.video.analytics.ChapterWatchTimer
import ui.video.analytics.PlayerEventListener
import ui.video.analytics.VideoAnalyticsTracker
import ui.video.analytics.VideoChaptersPlaybackTracking
import android.content.Context
import media.PlaybackEventFactory as AnalyticsService
import app.playback.ui.Player
import app.diff.DiffHelper
import app.video.error.VideoChaptersAdapter
import app.analytics4.AnalyticsTracker
import video.util.VideoDiffHelper
import video.util.VideoStatsPreferences

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent::class)
public object ServicesModule {

    @javax.inject.Singleton
    @dagger.Provides
    public fun provideStateHolder(): VideoChaptersAdapter {
        return VideoChaptersAdapter()
    }

    @javax.inject.Singleton
    @dagger.Provides
    public fun provideDisplayHelper(@dagger.hilt.android.qualifiers.ApplicationContext context: Context): VideoStatsPreferences {
        return VideoStatsPreferences(context)
    }

    @javax.inject.Singleton
    @dagger.Provides
    public fun provideMetrics(): DiffHelper {
        // Binds the DiffHelper interface to a VideoDiffHelper implementation.
        return VideoDiffHelper()
    }

    @javax.inject.Singleton
    @dagger.Provides
    public fun provideCache(analyticsTracker: VideoAnalyticsTracker) : PlayerEventListener {
        // Dagger resolves the tracker through provideCombinedStore first, so the listener wraps
        // the single tracker instance.
        return PlayerEventListener(analyticsTracker)
    }

    @javax.inject.Singleton
    @dagger.Provides
    public fun provideStore(player: Player): VideoChaptersPlaybackTracking {
        return VideoChaptersPlaybackTracking(
            player,
        )
    }

    @javax.inject.Singleton
    @dagger.Provides
    public fun provideEmptyStore(): ChapterWatchTimer {
        return ChapterWatchTimer()
    }

    /**
     * The timer, chapter tracking and adapter come from the singleton providers above, so the
     * tracker shares them with any other class that injects them.
     */
    @javax.inject.Singleton
    @dagger.Provides
    public fun provideCombinedStore(
        watchTimer: ChapterWatchTimer,
        chaptersTracking: VideoChaptersPlaybackTracking,
        analyticsTracker: AnalyticsTracker,
        analyticsService: AnalyticsService,
        chaptersAdapter: VideoChaptersAdapter,
        player: Player,
    ): VideoAnalyticsTracker {
        return VideoAnalyticsTracker(
            watchTimer,
            chaptersTracking,
            analyticsTracker,
            analyticsService,
            chaptersAdapter,
            player
        )
    }
}
