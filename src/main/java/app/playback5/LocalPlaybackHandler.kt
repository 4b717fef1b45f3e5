/*
 * Routes playback callbacks to a DefaultAudioPlaybackProcessor that writes to the database,
 * alongside a DataUploader session. Both are built lazily: the first use of the processor starts
 * the session before creating the processor. Each playback state change is forwarded first, then
 * the session is stopped.
 */
package app.playback5

import android.support.v4.media.session.PlaybackStateCompat
import app.api.PlaybackApi
import app.playback.model.FinishPlaybackReason
import app.playback.model.PlaybackItem
import metadata.Titled
import net.bravatec.playbacktracker.db.PlaybackDatabase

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
            // Setting a listener creates the processor and so starts the session.
            processor.listener = value
        }

    /**
     * The session gets the same playback DAO the processor writes through.
     */
    private fun createSession() = DataUploader(hostSource, mode, database.getPlaybackDao(), tag, dependency)

    private fun createProcessor(): DefaultAudioPlaybackProcessor {
        session.start()
        return DefaultAudioPlaybackProcessor(dependency, database)
    }

    override fun onTrackChanged(item: PlaybackItem) {
        processor.onMediaInfoChanged(item)
    }

    override fun onError(playbackState: MediaPlaybackState) {
        processor.onEnqueuedState(playbackState)
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat, finishReason: FinishPlaybackReason) {
        processor.onPlaybackStateChanged(state, finishReason)
        session.stop()
    }

}
