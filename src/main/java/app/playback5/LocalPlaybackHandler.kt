package app.playback5

import android.support.v4.media.session.PlaybackStateCompat
import app.api.PlaybackApi
import app.playback.model.FinishPlaybackReason
import app.playback.model.PlaybackItem
import metadata.Titled
import net.bravatec.playbacktracker.db.PlaybackDatabase

/**
 * Tracks playback into the database. The uploader starts when the processor is first created and
 * stops after every forwarded state change.
 */
class LocalPlaybackHandler(
    private val database: PlaybackDatabase,
    private val hostSource: PlaybackApi,
    private val dependency: Titled,
    private val tag: String,
    private val mode: Int
) : PlaybackCallbacks {

    private val session by lazy { createSession() }

    private val processor by lazy { createProcessor() }

    private var listener: PlaybackUpdateListener? = null

    override var updateListener: PlaybackUpdateListener?
        get() = listener
        set(value) {
            listener = value
            processor.listener = value
        }

    private fun createSession() = DataUploader(hostSource, mode, database.getPlaybackDao(), tag, dependency)

    /**
     * Reading processor is what starts the session.
     */
    private fun createProcessor(): DefaultAudioPlaybackProcessor {
        session.start()
        return DefaultAudioPlaybackProcessor(dependency, database)
    }

    override fun onTrackChanged(c: PlaybackItem) {
        processor.onMediaInfoChanged(c)
    }

    override fun onError(l: MediaPlaybackState) {
        processor.onEnqueuedState(l)
    }

    override fun onPlaybackStateChanged(compat: PlaybackStateCompat, a: FinishPlaybackReason) {
        processor.onPlaybackStateChanged(compat, a)
        // Stopped right after forwarding; the processor handles the event later on its own
        // coroutine.
        session.stop()
    }

}
