/*
 * Supplies app-wide playback analytics pieces: the tracker listener, the shuffle mode source and
 * two entries in the AnalyticsListener set. These IntoSet entries join the same set that
 * AudioFormatModule adds QualityManager to, so whatever consumes the set gets the reporter, the
 * debug helper and the quality manager together.
 */
package app.di.factories

import app.analytics4.AnalyticsTracker
import app.playback.ui.Player
import app.lifecycle.ActivityTracker
import mediasession.MediaSessionManager
import app.playback.analytics.AudioPlaybackReporter
import app.playback.analytics.PlaybackTrackerListener
import app.playback.analytics.ShuffleModeProvider
import app.playback.mode.PlaybackModeSource
import app.preferences.UserPreferences
import app.cast.session.CastSessionManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import javax.inject.Singleton
import quality.QualityManager
import com.google.android.exoplayer2.analytics.AnalyticsListener
import video.util.VideoDebugAnalyticsHelper

@Module
@InstallIn(SingletonComponent::class)
object MediaModule {

    @Singleton
    @Provides
    fun provideMediaSessionData(
        player: Player,
        mediaSessionProvider: MediaSessionManager,
        castSessionManager: CastSessionManager,
        qualityManager: QualityManager
    ): PlaybackTrackerListener {
        // This PlaybackTrackerListener is the instance that AudioTrackerModule adds to the
        // AudioTracker set.
        return PlaybackTrackerListener(player, mediaSessionProvider, castSessionManager, qualityManager)
    }

    @IntoSet
    @Singleton
    @Provides
    fun provideAudioReporter(
        analyticsTracker: AnalyticsTracker,
        qualityManager: QualityManager,
        userPreferences: UserPreferences,
    ): AnalyticsListener {
        // This module binds the reporter only as a set entry, not under its own type.
        return AudioPlaybackReporter(analyticsTracker, qualityManager, userPreferences)
    }
    
    @Singleton
    @Provides
    fun provideShuffleModeProvider(
        activityTracker: ActivityTracker,
        player: Player
    ): PlaybackModeSource {
        // PlaybackModeSource is bound to the shuffle implementation, which reads from the activity
        // tracker and the player.
        return ShuffleModeProvider(activityTracker, player)
    }

    /**
     * Singleton, so direct injections of the helper and its AnalyticsListener set entry below refer to one
     * instance.
     */
    @Singleton
    @Provides
    fun provideVideoDebugAnalyticsHelper(): VideoDebugAnalyticsHelper {
        return VideoDebugAnalyticsHelper()
    }
    
    @IntoSet
    @Singleton
    @Provides
    fun bindVideoDebugEventTime(
        helper: VideoDebugAnalyticsHelper
    ): AnalyticsListener {
        // Returns the singleton helper as is, so it joins the AnalyticsListener set without a second
        // instance being created.
        return helper
    }
}
