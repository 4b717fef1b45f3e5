/*
 * Pauses the player when a source error is an HTTP 403 response. start registers this object on
 * the injected Player and release removes it, so errors arrive only between those calls;
 * onPlayerError passes each error to the default handler first, then checks it.
 */
package playback.ux

import tracking.AudioTracker
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource

/**
 * Pauses playback if the media source being played returns an HTTP 403 error.
 */
class PauseOnForbiddenListener(private val playbackController: Player) : PlayerEventListener, AudioTracker {

    override fun start() {
        playbackController.addListener(this)
    }

    override fun release() {
        playbackController.removeListener(this)
    }

    override fun onPlayerError(error: PlaybackException?) {

        super.onPlayerError(error)

        // Any step that does not match (null error, a non-source type, another exception or
        // another code) yields null, which becomes false.
        val isPlaybackForbidden = (error as? ExoPlaybackException)
            ?.takeIf { it.type == ExoPlaybackException.TYPE_SOURCE }
            ?.getSourceException()
            ?.let { it as? HttpDataSource.InvalidResponseCodeException }
            ?.let { it.responseCode == 403 } ?: false

        // Pause if playback was forbidden
        if (isPlaybackForbidden) playbackController.pause()
    }
}
