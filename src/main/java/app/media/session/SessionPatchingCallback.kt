/*
 * Watches playback-state updates from a media controller, logs each one, and may push a rewritten
 * state back through the same session wrapper. Every rewritten state carries a marker in its
 * extras, and updates bearing that marker return before any rewrite, so a state is rewritten at
 * most once. register and unregister attach and detach the callback through the wrapper.
 */
package app.media.session

import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.support.v4.media.session.PlaybackStateCompat.STATE_BUFFERING
import android.support.v4.media.session.PlaybackStateCompat.STATE_CONNECTING
import android.support.v4.media.session.PlaybackStateCompat.STATE_ERROR
import android.support.v4.media.session.PlaybackStateCompat.STATE_NONE
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.support.v4.media.session.PlaybackStateCompat.STATE_SKIPPING_TO_NEXT
import android.support.v4.media.session.PlaybackStateCompat.STATE_SKIPPING_TO_PREVIOUS
import android.support.v4.media.session.PlaybackStateCompat.STATE_SKIPPING_TO_QUEUE_ITEM
import android.support.v4.media.session.PlaybackStateCompat.STATE_STOPPED
import androidx.core.os.bundleOf
import app.playback.inject.MediaSessionAccessManager
import app.playback.ui.Player
import logging.Logger

/**
 * Error states get an error code and message; other states get setActions(1L) when the current item's art
 * can be loaded.
 */
class SessionPatchingCallback(private val session:MediaSessionAccessManager, private val errorInfoProvider: ErrorInfoProvider, private val playerSettings: Player, private val artLoader: ItemArtLoader) : MediaControllerCompat.Callback() {
    override fun onPlaybackStateChanged(state: PlaybackStateCompat ?) {
        super.onPlaybackStateChanged(state)
        // A null state is ignored entirely, so nothing is logged or patched.
        state ?: return
        // Each state code becomes a readable name for the log; codes outside the listed constants
        // log as unknown.
        Logger.d("State: ${
            when (state.state) {
                STATE_NONE -> "none"
                STATE_STOPPED -> "stopped"
                STATE_PAUSED -> "paused"
                STATE_PLAYING -> "playing"
                STATE_BUFFERING -> "buffering"
                STATE_ERROR -> "error"
                STATE_CONNECTING -> "connecting"
                STATE_SKIPPING_TO_PREVIOUS -> "skipping to previous"
                STATE_SKIPPING_TO_NEXT -> "skipping to next"
                STATE_SKIPPING_TO_QUEUE_ITEM -> "skipping to queue item"
                else -> "unknown"
            }
        }, " + "active id: ${state.activeQueueItemId}, " + 
            "position: ${state.position}, buffered: ${
                state.bufferedPosition
            }, " + "last update time: ${
                state.lastPositionUpdateTime
            }, " + "actions: ${state.actions}")
        // Without this check, a rewritten state that the session reports back would be rewritten
        // again, and again after that.
        if (state.extras
                ?.containsKey(PATCHED_KEY) == true) {
            return
        }
        // Checked first, so an error state never receives the action patch even when the current
        // item's art could load.
        if (isErrorState(state)) {
            applyErrorState(state)
        } else if (needsPatch()) {
            applyPatchedState(state)
        }
    }

    fun register() {
        session.registerCallback(this)
    }

    fun unregister() {
        session.unregisterCallback(this)
    }

    companion object {
        private const val PATCHED_KEY = "ALREADY_PATCHED"
    }

    private fun applyErrorState(state: PlaybackStateCompat) {
        // With no error info, the incoming error state is left untouched.
        val error = errorInfoProvider.getErrorInfo() ?: return
        // Builds a new state instead of copying the old one, so only state, position, speed, error
        // and the marker carry over; actions, buffered position and the active queue item id are
        // not copied.
        val newState =
            PlaybackStateCompat.Builder()
                .setState(STATE_ERROR, state.position, state.playbackSpeed)
                .setErrorMessage(error.first, error.second)
                .setExtras(bundleOf(PATCHED_KEY to true))
                .build()
        session.setPlaybackState(newState)
    }

    private fun isErrorState(state: PlaybackStateCompat): Boolean = state.state == STATE_ERROR

    /**
     * Depends only on the player's current item, not on the incoming state.
     */
    private fun needsPatch(): Boolean {
        val item = playerSettings.getCurrentMediaItem()
        return artLoader.canLoadArt(item)
    }

    private fun applyPatchedState(state: PlaybackStateCompat) {
        // Copies every field of the incoming state, then sets actions to 1L and replaces its
        // extras with a bundle holding only the marker.
        val patchedState = PlaybackStateCompat.Builder(state).setActions(
                1L
        ).setExtras(bundleOf(PATCHED_KEY to true)).build()
        session.setPlaybackState(patchedState)
    }
}
