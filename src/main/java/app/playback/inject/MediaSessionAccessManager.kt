/*
 * Wraps a media2 library session and reaches through to its underlying MediaSessionCompat, so
 * metadata and playback state are written straight to the compat session and controller callbacks
 * are registered on that compat session's controller.
 */
package app.playback.inject

import android.annotation.SuppressLint
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media2.session.MediaLibraryService

@SuppressLint("RestrictedApi")
class MediaSessionAccessManager(private val session: MediaLibraryService.MediaLibrarySession) {

    /**
     * May be null; registerCallback and unregisterCallback then silently do nothing.
     */
    private fun getController(): MediaControllerCompat? {
        return getSession().controller
    }

    private fun getSession(): MediaSessionCompat {
        return session.sessionCompat
    }

    fun registerCallback(callback: MediaControllerCompat.Callback) {
        getController()?.registerCallback(callback)
    }

    fun unregisterCallback(callback: MediaControllerCompat.Callback) {
        getController()?.unregisterCallback(callback)
    }

    fun setMetadata(metadata: MediaMetadataCompat) {
        getSession().setMetadata(metadata)
    }

    fun setPlaybackState(state: PlaybackStateCompat) {
        getSession().setPlaybackState(state)
    }
}
