package app.playback3

import app.playback.ui.PlayerEventListener
import app.rateapp.RateListener
import app.rateapp.RatePromptFrequency
import com.google.android.exoplayer2.d1_2

class PlaybackAnalyticsListener(private val analytics: RateListener) : PlayerEventListener {
    private var lastMediaId: String? = null

    override fun onMediaItemsChanged(mediaItem: d1_2, reason: Int) {
        super.onMediaItemsChanged(mediaItem, reason)
        // Counts each new non-video item once. A video item returns before lastMediaId changes, so
        // it never resets the repeat check.
        if(mediaItem.d == lastMediaId) return
        if(mediaItem.h.isVideo == true) return
        lastMediaId = mediaItem.d

        analytics.onRateEvent(RatePromptFrequency.EVERY100)
    }
}
