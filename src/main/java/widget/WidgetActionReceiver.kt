/*
 * Turns widget button broadcasts into player commands. onReceive ignores intents without an action
 * and passes the action string to dispatchAction. dispatchAction maps each of the five widget
 * actions to player calls and logs any other action as a warning. Seek and resume steps are handed
 * to the controller's registerCallback, while pause and stop call the player directly. The
 * companion filter is one shared instance listing the same five actions, and the listener
 * registers this receiver with it.
 */
package widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.playback.ui.Player
import app.playback3.ConcurrencyHelper
import app.playback3.NavigationAvailability

class WidgetActionReceiver(
        private val player: Player,
        private val controller: ConcurrencyHelper,
        private val stateSource: NavigationAvailability
) : BroadcastReceiver() {

    private fun dispatchAction(action: String) {
        when (action) {
            "net.bravatec.player_widget.next" -> playNext()
            "net.bravatec.player_widget.play" -> resume()
            "net.bravatec.player_widget.prev" -> playPrevious()
            "net.bravatec.player_widget.stop" -> stopPlayback()
            "net.bravatec.player_widget.pause" -> player.pause()
            else -> timber.log.Timber.w(IllegalArgumentException(), "Unexpected widget action " + action)
        }
    }

    private fun playNext() {
        // The next-track check is read before the seek is scheduled. If there was no next track,
        // the player is paused.
        val pauseAfter = !this.stateSource.hasNextTrack()
        controller.registerCallback { player.seekToNextItem() }
        if (pauseAfter) {
            player.pause()
        }
    }

    private fun resume() {
        // prepare and play are scheduled only when the source reports that buffering is needed.
        // Otherwise the play action returns without touching the player.
        if (!this.stateSource.needsBuffering()) {
            return
        }
        this.controller.registerCallback {
            // prepare runs before play, so media is loaded before playback is requested.
            this.player.prepare()
            this.player.play()
        }
    }

    private fun playPrevious() {
        // The same pattern as playNext: with no previous track, the player is paused.
        val pauseAfter = !this.stateSource.hasPreviousTrack()
        controller.registerCallback { player.seekToPrevious() }
        if (pauseAfter) {
            player.pause()
        }
    }

    private fun stopPlayback() {
        player.pause()
        player.stop()
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        dispatchAction(intent?.action ?: return)
    }

    companion object {
        private val actionFilter = IntentFilter().apply {
            addAction("net.bravatec.player_widget.pause")
            addAction("net.bravatec.player_widget.play")
            addAction("net.bravatec.player_widget.stop")
            addAction("net.bravatec.player_widget.prev")
            addAction("net.bravatec.player_widget.next")
        }

        fun getActionFilter(): IntentFilter {
            return actionFilter
        }
    }
}
