/*
 * Sends one EVERY100 rate event each time playback moves to a new non-video media item.
 */
package app.playback3

import app.playback.ui.PlayerEventListener
import app.rateapp.RateListener
import app.rateapp.RatePromptFrequency
import com.google.android.exoplayer2.MediaItem
import app.playback3.isVideo

class PlaybackAnalyticsListener(private val analytics: RateListener) : PlayerEventListener {
    private var lastMediaId: String? = null

    override fun onMediaItemsChanged(mediaItem: MediaItem, reason: Int) {
        super.onMediaItemsChanged(mediaItem, reason)
        // Video items return before lastMediaId is updated, so going from audio A to a video and
        // back to A counts nothing new.
        if(mediaItem.mediaId == lastMediaId) return
        if(mediaItem.mediaMetadata.isVideo()) return
        lastMediaId = mediaItem.mediaId

        analytics.onRateEvent(RatePromptFrequency.EVERY100)
    }
}
