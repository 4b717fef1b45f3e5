/*
 * Turns player callbacks into tracker start, pause and end signals. It remembers the
 * play-when-ready flag and the last playback state, because "started" needs both: play requested
 * and state READY. It reports the start from whichever of the two callbacks completes that pair.
 */
package ui.video.analytics

import com.google.android.exoplayer2.Player
import app.playback.ui.PlayerEventListener as PlayerListener

class PlayerEventListener(
    private val tracker: VideoAnalyticsTracker,
) : PlayerListener {
    private var isPlayWhenReady = false
    private var currentState = Player.STATE_IDLE

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        isPlayWhenReady = playWhenReady
        // Any other combination counts as a pause. This includes play requested while still
        // buffering, which is later reported as started by the READY branch.
        if (playWhenReady && currentState == Player.STATE_READY) {
            tracker.onPlaybackStarted()
        } else {
            tracker.onPlaybackPaused()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        currentState = playbackState
        when (playbackState) {
            // Buffering and idle stop both the chapter polling and the watch timer.
            Player.STATE_IDLE, Player.STATE_BUFFERING -> {
                tracker.onPlaybackPaused()
            }

            Player.STATE_READY -> {
                if (isPlayWhenReady) {
                    tracker.onPlaybackStarted()
                }
            }

            // STATE_ENDED reports completion whether or not play was requested.
            Player.STATE_ENDED -> {
                onPlaybackCompleted()
            }
        }
    }

    fun onPlaybackCompleted() {
        tracker.onPlaybackEnded()
    }
}
