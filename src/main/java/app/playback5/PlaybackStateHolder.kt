/*
 * Implements PlaybackListener with every callback left empty, so its only behaviour is keeping the
 * update listener.
 */
package app.playback5

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.FinishPlaybackReason
import app.playback5.MediaPlaybackState
import app.playback.model.PlaybackItem

class PlaybackStateHolder : PlaybackListener {

    /**
     * Backs updateListener and stays null until a listener is assigned.
     */
    private var session: PlaybackUpdateListener? = null

    override var updateListener: PlaybackUpdateListener?
        get() = session
        set(value) {
            session = value
        }

    /**
     * Each callback ignores its arguments, so events sent here change no state.
     */
    override fun onError(playbackState: MediaPlaybackState) {}
    override fun onPlaybackStateChanged(state: PlaybackStateCompat, finishReason: FinishPlaybackReason) {}
    override fun onTrackChanged(item: PlaybackItem) {}
    override fun onSessionDestroyed() {}
    override fun onPlaybackStarted(compat: PlaybackStateCompat?) {}
    override fun onPlaybackPaused(compat: PlaybackStateCompat?) {}
    override fun onPlaybackStopped(compat: PlaybackStateCompat?) {}

}
