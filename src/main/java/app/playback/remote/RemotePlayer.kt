package app.playback.remote

import androidx.media2.common.SessionPlayer
import app.playback.cast.PatchedCastPlayer
import castutil.MediaInfoHolder
import castutil.RemoteVolumeController
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.media2.MediaItemConverter

/**
 * The cast player as the media session's player while a cast session is up: its item changes reach
 * the session's callbacks as media2 items, as SessionPlayerConnector does for the local player.
 * It is built with the app-wide volume controller and media info holder that the cast side shares.
 */
class RemotePlayer(
    private val player: PatchedCastPlayer,
    private val converter: MediaItemConverter,
    private val volumeController: RemoteVolumeController,
    private val mediaInfoHolder: MediaInfoHolder,
) : SessionPlayer() {

    private val listener = object : Player.Listener {
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            val item = mediaItem?.let(converter::convertToMedia2MediaItem)
            for (pair in getCallbacks()) {
                pair.second.execute { pair.first.onCurrentMediaItemChanged(this@RemotePlayer, item) }
            }
        }
    }

    init {
        player.addListener(listener)
    }

    override fun close() {
        player.removeListener(listener)
        super.close()
    }
}
