/*
 * Adapts the playback callbacks to a DefaultAudioPlaybackProcessor built without a database, so
 * events still reach the update listener but no playback rows or ranges are written.
 */
package app.playback5

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.FinishPlaybackReason
import app.playback.model.PlaybackItem
import metadata.Titled

class CastPlaybackHandler(private val dependency: Titled) : PlaybackCallbacks {

    private val processor by lazy { createProcessor() }

    private fun createProcessor() = DefaultAudioPlaybackProcessor(dependency, null)

    private var listener: PlaybackUpdateListener? = null

    override var updateListener: PlaybackUpdateListener?
        get() = listener
        set(value) {
            listener = value
            // Touching processor here builds it on first use, so assigning a listener is enough to
            // start its event collector.
            processor.listener = value
        }

    override fun onTrackChanged(item: PlaybackItem) {
        processor.onMediaInfoChanged(item)
    }

    override fun onError(playbackState: MediaPlaybackState) {
        processor.onEnqueuedState(playbackState)
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat, finishReason: FinishPlaybackReason) {
        processor.onPlaybackStateChanged(state, finishReason)
    }

}
