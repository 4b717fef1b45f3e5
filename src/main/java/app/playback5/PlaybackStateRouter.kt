/*
 * Picks and swaps the handler that tracks playback as the session's mode changes. Mode callbacks
 * update the PlaybackModeHolder, then switchHandler gives the outgoing handler a final state and
 * reason and builds the next handler from the new mode. Other callbacks go straight to the current
 * handler. The listener is kept here so each new handler inherits it.
 */
package app.playback5

import android.support.v4.media.session.PlaybackStateCompat
import app.api.PlaybackApi
import app.playback.model.FinishPlaybackReason
import app.playback.model.PlaybackItem
import metadata.Titled
import net.bravatec.playbacktracker.db.PlaybackDatabase

class PlaybackStateRouter(
    private val database: PlaybackDatabase,
    private val hostSource: PlaybackApi,
    private val dependency: Titled,
    private val tag: String,
    private val mode: Int
) :
    PlaybackListener {

    /**
     * A PlaybackStateHolder until the first mode change.
     */
    private var currentHandler: PlaybackCallbacks = PlaybackStateHolder()

    private val stateTracker = PlaybackModeHolder()

    private var listener: PlaybackUpdateListener? = null


    /**
     * Default mode gives a database-backed LocalPlaybackHandler, in-memory mode a
     * CastPlaybackHandler without a database, each with the current listener; any other mode gives
     * a PlaybackStateHolder.
     */
    private fun createHandler(): PlaybackCallbacks {
        return when {
            stateTracker.isDefaultMode() -> LocalPlaybackHandler(
                database,
                hostSource,
                dependency,
                tag,
                mode
            ).apply { updateListener = listener }

            stateTracker.isInMemoryMode() -> CastPlaybackHandler(dependency)
                .apply { updateListener = listener }

            else -> PlaybackStateHolder()
        }
    }

    override var updateListener: PlaybackUpdateListener?
        get() = listener
        set(value) {
            listener = value
            currentHandler.updateListener = value
        }

    override fun onTrackChanged(item: PlaybackItem) {
        currentHandler.onTrackChanged(item)
    }

    override fun onError(playbackState: MediaPlaybackState) {
        currentHandler.onError(playbackState)
    }

    /**
     * With no state passed, the outgoing handler gets no final state before it is replaced.
     */
    override fun onSessionDestroyed() {
        stateTracker.setEnabled(true)
        switchHandler(null, FinishPlaybackReason.ChromecastDisabled)
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat, finishReason: FinishPlaybackReason) {
        currentHandler.onPlaybackStateChanged(state, finishReason)
    }

    override fun onPlaybackStarted(compat: PlaybackStateCompat?) {
        stateTracker.setInMemoryMode()
        switchHandler(compat, FinishPlaybackReason.Radio)
    }

    override fun onPlaybackPaused(compat: PlaybackStateCompat?) {
        stateTracker.setEnabled(false)
        switchHandler(compat, FinishPlaybackReason.ChromecastEnabled)
    }

    override fun onPlaybackStopped(compat: PlaybackStateCompat?) {
        stateTracker.setDefaultMode()
        switchHandler(compat, FinishPlaybackReason.ContainerChange)
    }

    /**
     * The lock keeps concurrent mode changes from interleaving: the old handler receives the final
     * state before the new one replaces it.
     */
    private fun switchHandler(compat: PlaybackStateCompat?, reason: FinishPlaybackReason) {
        synchronized(this) {
            if (compat != null) {
                currentHandler.onPlaybackStateChanged(compat, reason)
            }
            currentHandler = createHandler()
        }

    }

}
