/*
 * Mirrors player events onto the notification and the media session. Each event invalidates the
 * notification so it is redrawn; item transitions and item changes also convert the item's
 * metadata to the session format and push it into the session. Only a transition also pushes a
 * playback state, and that state is the fixed one from buildPlaybackState, not the player's real
 * position or status.
 */
package app.media.session

import app.playback.util.toMediaMetadata
import android.support.v4.media.session.PlaybackStateCompat
import app.auto.constants.AutoMediaConstants
import app.playback.inject.MediaSessionAccessManager
import app.playback.ui.PlayerEventListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import org.json.JSONObject

class MediaSessionPlayerListener(
        private val playerView: PlayerNotificationManager,
        private val sessionWrapper: MediaSessionAccessManager
) : PlayerEventListener {

    /**
     * Always reports playing at position 0 and speed 1; the buffered position is 0 and the actions are PLAYBACK_FLAG_ON.
     */
    private fun buildPlaybackState(
    ): PlaybackStateCompat = PlaybackStateCompat.Builder().setBufferedPosition(
            0L
    ).setState(
            PlaybackStateCompat.STATE_PLAYING,
            0L,
            1f
    ).setActions(AutoMediaConstants.PLAYBACK_FLAG_ON).build()

    override fun onMediaItemTransition(mediaItem: MediaItem ?) {
        super.onMediaItemTransition(mediaItem)
        // A null item leaves the notification and session untouched.
        val item = mediaItem ?: return
        playerView.invalidate()
        val metadata = item.mediaMetadata.toMediaMetadata()
        sessionWrapper.setMetadata(metadata)
        // The state reported here does not depend on the item or the player, so every transition
        // reports the same values.
        sessionWrapper.setPlaybackState(buildPlaybackState())
    }

    override fun onPlaylistSet(playlist: List<MediaItem>) {
        super.onPlaylistSet(playlist)
        playerView.invalidate()
    }

    override fun onJsonMetadata(metadata: JSONObject ?) {
        super.onJsonMetadata(metadata)
        playerView.invalidate()
    }

    override fun onMediaItemsChanged(mediaItem: MediaItem, reason: Int) {
        super.onMediaItemsChanged(mediaItem, reason)
        playerView.invalidate()
        // Unlike a transition, this updates only the metadata and pushes no new playback state.
        sessionWrapper.setMetadata(mediaItem.mediaMetadata.toMediaMetadata())
    }
}
