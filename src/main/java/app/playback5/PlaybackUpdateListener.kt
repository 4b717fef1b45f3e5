/*
 * Receives one playback update carrying the session state, a progress value, the current item and
 * the finish reason.
 */
package app.playback5

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.FinishPlaybackReason
import app.playback.model.PlaybackItem

interface PlaybackUpdateListener {
    fun onPlaybackUpdate(
        playbackState: PlaybackStateCompat,
        progress: Double,
        currentMediaItem: PlaybackItem,
        finishReason: FinishPlaybackReason
    )
}
