package ui.video.analytics

import com.google.android.exoplayer2.Player
import app.playback.ui.PlayerEventListener as PlayerListener

class PlayerEventListener(
    private val tracker: VideoAnalyticsTracker,
) : PlayerListener {
    /**
     * Start and pause may arrive from both callbacks; repeats don't double-count, since the timer
     * keeps its start time and polling restarts once.
     */
    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int,
    ) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        if (playWhenReady) {
            tracker.onPlaybackStarted()
        } else {
            tracker.onPlaybackPaused()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            // Buffering counts as paused, so it adds no watch time.
            Player.STATE_IDLE, Player.STATE_BUFFERING -> {
                tracker.onPlaybackPaused()
            }

            Player.STATE_READY -> {
                tracker.onPlaybackStarted()
            }

            Player.STATE_ENDED -> {
                onPlaybackCompleted()
            }
        }
    }

    fun onPlaybackCompleted() {
        tracker.onPlaybackEnded()
    }
}
