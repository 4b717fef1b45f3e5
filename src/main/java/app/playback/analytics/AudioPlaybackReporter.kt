package app.playback.analytics

import app.analytics2.AnalyticsConstants
import app.analytics2.AnalyticsWrapper
import app.analytics2.PlaybackItemData
import app.analytics4.AnalyticsTracker
import app.preferences.UserPreferences
import playback.session.b_2
import com.google.android.exoplayer2.MediaItem
import quality.AudioQuality
import quality.QualityManager

class AudioPlaybackReporter(
    private val analyticsTracker: AnalyticsTracker,
    private val qualityManager: QualityManager,
    private val userPreferences: UserPreferences,
) : b_2 {
    private val analytics: AnalyticsWrapper get() = analyticsTracker.firebaseAnalytics
    private val currentUserId: String get() = userPreferences.title

    /**
     * Logs one playback event per call that carries a media item; a null item logs nothing. The
     * superclass handler runs first.
     */
    override fun Z(eventTime: b_2.b_3, mediaItem: MediaItem?, reason: Int) {
        super.Z(eventTime, mediaItem, reason)

        mediaItem?.let { item ->
            val isPremium = qualityManager.quality != AudioQuality.REGULAR

            analytics.logPlayback(
                playback = PlaybackItemData(
                    trackId = item.d,
                    userId = currentUserId,
                    artistName = item.mediaMetadata.title?.toString().orEmpty(),
                    streamName = item.mediaMetadata.albumTitle?.toString().orEmpty(),
                    hubName = item.mediaMetadata.artist?.toString().orEmpty(),
                    audioFormat = if (isPremium) AnalyticsConstants.ParamNames.AudioFormat.LOSSLESS else AnalyticsConstants.ParamNames.AudioFormat.MP3,
                )
            )
        }
    }
}
