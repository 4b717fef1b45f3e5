package app.playback5

import android.support.v4.media.session.PlaybackStateCompat
import app.playback.model.FinishPlaybackReason
import app.playback.model.PlaybackItem
import metadata.Titled

/**
 * Forwards like the local handler, but its processor has no database. Only listener updates come
 * out; nothing is stored or uploaded.
 */
class CastPlaybackHandler(private val dependency: Titled) : PlaybackCallbacks {

    private val processor by lazy { createProcessor() }

    private fun createProcessor() = DefaultAudioPlaybackProcessor(dependency, null)

    private var listener: PlaybackUpdateListener? = null

    override var updateListener: PlaybackUpdateListener?
        get() = listener
        set(value) {
            listener = value
            processor.listener = value
        }

    override fun onTrackChanged(c: PlaybackItem) {
        processor.onMediaInfoChanged(c)
    }

    override fun onError(l: MediaPlaybackState) {
        processor.onEnqueuedState(l)
    }

    override fun onPlaybackStateChanged(compat: PlaybackStateCompat, a: FinishPlaybackReason) {
        processor.onPlaybackStateChanged(compat, a)
    }

}
