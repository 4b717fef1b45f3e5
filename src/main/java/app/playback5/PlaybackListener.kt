/*
 * Extends PlaybackCallbacks with session-destroyed, start, pause and stop notifications, each
 * given a playback state that may be null.
 */
package app.playback5

import android.support.v4.media.session.PlaybackStateCompat

interface PlaybackListener : PlaybackCallbacks {
    fun onSessionDestroyed()
    fun onPlaybackStarted(compat: PlaybackStateCompat?)
    fun onPlaybackPaused(compat: PlaybackStateCompat?)
    fun onPlaybackStopped(compat: PlaybackStateCompat?)
}
