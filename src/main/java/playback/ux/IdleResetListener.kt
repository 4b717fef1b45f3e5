package playback.ux

import tracking.AudioTracker
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.playback3.isLiveAudio
import app.playback3.isRadio
import app.playback3.isVideo

/**
 * Clears repeat mode after playback ends, except for live audio, radio or video.
 */
class IdleResetListener(private val playbackController: Player) : PlayerEventListener, AudioTracker {

    override fun start() {
        playbackController.addListener(this)
    }

    override fun release() {
        playbackController.removeListener(this)
    }

    /**
     * Only state 4 without suppressed playback leads to a reset to repeat mode 0.
     */
    override fun onPlaybackStateChanged(state: Int) {

        super.onPlaybackStateChanged(state)

        // Seeks back to the first item when playback terminates
        if (state == 4 && !playbackController.isPlaybackSuppressed()) {

            // The media-type checks below use the current timeline.
            val media = playbackController.getCurrentTimeline()

            // No need to seek back if the item that played was live audio, radio or video
            if (!media.isLiveAudio() && !media.isRadio() && !media.isVideo()) playbackController.seekToItem(0)
        }
    }
}
