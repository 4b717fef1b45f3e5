/*
 * Turns notification control actions into player calls and reports which actions the notification
 * offers for the current timeline. Skips run their seek through the dispatcher's registerCallback.
 * They also pause at once when the policy reports no track in that direction. PLAY prepares and
 * plays only when the policy reports that buffering is needed.
 */
package playback

import app.playback.notification.PlaybackAction
import app.playback.notification.PlaybackControls
import app.playback.ui.Player
import app.playback3.ConcurrencyHelper
import app.playback3.NavigationAvailability
import app.playback3.isLiveAudio
import app.playback3.isRadio

/**
 * Maps media control actions to player commands.
 */
class MediaControlsHandler(
    private val player: Player,
    private val dispatcher: ConcurrencyHelper,
    private val policy: NavigationAvailability
) : PlaybackControls {

    private fun skipToNext() {
        if (player.getMediaItems().isEmpty()) return
        if (!player.hasNext() && player.getRepeatMode() != 2) {
            player.setRepeatMode(2)
        }
        // This is read before the seek is registered, so it describes the position the skip starts
        // from.
        val playbackInactive = !policy.hasNextTrack()
        dispatcher.registerCallback { player.seekToNextItem() }
        if (playbackInactive) {
            player.pause()
        }
    }

    private fun startPlayback() {
        if (!policy.needsBuffering()) return
        dispatcher.registerCallback {
            player.prepare()
            player.play()
        }
    }

    private fun skipToPrevious() {
        if (player.getMediaItems().isEmpty()) return
        val playbackInactive = !policy.hasPreviousTrack()
        dispatcher.registerCallback { player.seekToPrevious() }
        if (playbackInactive) {
            player.pause()
        }
    }

    private val isPlaying: Boolean get() = player.isPlaying()

    override fun dispatchAction(action: PlaybackAction) {
        when (action) {
            PlaybackAction.PLAY -> startPlayback()
            PlaybackAction.PAUSE -> player.pause()
            PlaybackAction.SEEK_TO_PREVIOUS -> skipToPrevious()
            PlaybackAction.SEEK_TO_NEXT -> skipToNext()
            PlaybackAction.STOP -> player.stop()
        }
    }

    /**
     * Example: a playing track with no next item yields [SEEK_TO_PREVIOUS, PAUSE], and a radio
     * timeline yields only [STOP]. STOP is offered only for radio and live audio.
     */
    override fun getEnabledActions(): List<PlaybackAction> {
        val actions = mutableListOf<PlaybackAction>()
        player.let { p ->
            val timeline = p.getCurrentTimeline()
            // Radio and live audio can only be stopped
            if (timeline.isRadio() || timeline.isLiveAudio()) {
                actions.add(PlaybackAction.STOP)
            } else {
                actions.add(PlaybackAction.SEEK_TO_PREVIOUS)
                when {
                    isPlaying -> actions.add(PlaybackAction.PAUSE)
                    else -> actions.add(PlaybackAction.PLAY)
                }

                if (p.hasNext()) {
                    actions.add(PlaybackAction.SEEK_TO_NEXT)
                }
            }

            return actions
        }
    }
}
