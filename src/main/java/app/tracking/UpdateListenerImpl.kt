package app.tracking

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.FinishPlaybackReason
import app.playback.model.PlaybackItem

/**
 * Keeps the latest update. Updates come from the player's thread and are read from others, so the
 * fields are volatile.
 */
class UpdateListenerImpl : UpdateListener {

    @Volatile
    override var playbackState: PlaybackStateCompat? = null
        private set

    @Volatile
    override var progress: Double = 0.0
        private set

    @Volatile
    override var currentItem: PlaybackItem? = null
        private set

    @Volatile
    override var finishReason: FinishPlaybackReason? = null
        private set

    override fun onPlaybackUpdate(
        playbackState: PlaybackStateCompat,
        progress: Double,
        currentMediaItem: PlaybackItem,
        finishReason: FinishPlaybackReason
    ) {
        this.playbackState = playbackState
        this.progress = progress
        this.currentItem = currentMediaItem
        this.finishReason = finishReason
    }
}
