package mediasession

import android.support.v4.media.session.PlaybackStateCompat

/**
 * Gives MediaSessionManager the player's current playback state when it needs one of its own.
 */
interface SessionStateProvider {
    fun getState(): PlaybackStateCompat
}
