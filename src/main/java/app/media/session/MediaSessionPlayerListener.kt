package app.media.session

import android.support.v4.media.session.PlaybackStateCompat
import app.auto.constants.AutoMediaConstants
import app.playback.inject.MediaSessionAccessManager
import app.playback.ui.PlayerEventListener
import app.playback.util.PlaybackHelpers
import com.google.android.exoplayer2.d1_2
import com.google.android.exoplayer2.ui.e_2
import org.json.JSONObject

class MediaSessionPlayerListener(
        private val playerView: e_2,
        private val sessionWrapper: MediaSessionAccessManager
) : PlayerEventListener {

    /**
     * Always reports playing at position 0 and speed 1; e() gets 0 and d() gets PLAYBACK_FLAG_ON.
     */
    private fun buildPlaybackState(
    ): PlaybackStateCompat = PlaybackStateCompat.Builder().e(
            0L
    ).setState(
            PlaybackStateCompat.STATE_PLAYING,
            0L,
            1f
    ).d(AutoMediaConstants.PLAYBACK_FLAG_ON).build()

    override fun onMediaItemTransition(mediaItem: d1_2 ?) {
        super.onMediaItemTransition(mediaItem)
        // A null item leaves both the view and the session untouched.
        val i = mediaItem ?: return
        playerView.q()
        val metadata = PlaybackHelpers.toMediaMetadataCompat(i.h)
        sessionWrapper.setMetadata(metadata)
        sessionWrapper.setPlaybackState(buildPlaybackState())
    }

    /**
     * Only the view is refreshed here; session metadata and state stay as they were.
     */
    override fun onPlaylistSet(playlist: List<d1_2>) {
        super.onPlaylistSet(playlist)
        playerView.q()
    }

    override fun onJsonMetadata(metadata: JSONObject ?) {
        super.onJsonMetadata(metadata)
        playerView.q()
    }

    /**
     * Unlike a transition, this updates metadata but keeps the current playback state.
     */
    override fun onMediaItemsChanged(mediaItem: d1_2, reason: Int) {
        super.onMediaItemsChanged(mediaItem, reason)
        playerView.q()
        sessionWrapper.setMetadata(PlaybackHelpers.toMediaMetadataCompat(mediaItem.h))
    }
}
