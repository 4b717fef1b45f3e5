/*
 * Listens to ExoPlayer analytics events and, on each move to a new media item, logs one playback
 * event with the item's id, title, album and artist text, the current user value and an audio
 * format label. The format comes from the quality manager's setting at the moment of the
 * transition, not from the item.
 */
package app.playback.analytics

import app.analytics2.AnalyticsConstants
import app.analytics2.AnalyticsWrapper
import app.analytics2.FirebasePlaybackItemData
import app.analytics4.AnalyticsTracker
import app.preferences.UserPreferences
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.MediaItem
import quality.AudioQuality
import quality.QualityManager

class AudioPlaybackReporter(
    private val analyticsTracker: AnalyticsTracker,
    private val qualityManager: QualityManager,
    private val userPreferences: UserPreferences,
) : AnalyticsListener {
    private val analytics: AnalyticsWrapper get() = analyticsTracker.firebaseAnalytics
    /**
     * Read from preferences on every access, so each logged event uses the value stored at that
     * moment.
     */
    private val currentUserId: String get() = userPreferences.getTitle()

    override fun onMediaItemTransition(eventTime: AnalyticsListener.EventTime, mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(eventTime, mediaItem, reason)

        // A null item logs nothing, and a missing title, album or artist becomes an empty string.
        mediaItem?.let { item ->
            val isPremium = qualityManager.quality != AudioQuality.REGULAR

            analytics.logPlayback(
                item = FirebasePlaybackItemData(
                    mediaId = item.mediaId,
                    userId = currentUserId,
                    trackName = item.mediaMetadata.title?.toString().orEmpty(),
                    showName = item.mediaMetadata.albumTitle?.toString().orEmpty(),
                    artistName = item.mediaMetadata.artist?.toString().orEmpty(),
                    musicQualityType = if (isPremium) AnalyticsConstants.ParamNames.AudioFormat.LOSSLESS else AnalyticsConstants.ParamNames.AudioFormat.MP3,
                )
            )
        }
    }
}
