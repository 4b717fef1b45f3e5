package playback.transfer

import androidx.media2.common.SessionPlayer
import androidx.media2.session.MediaSession
import app.inject.LazyValue
import com.google.android.exoplayer2.c2_2
import com.google.android.exoplayer2.ui.e_2

internal class TransferPlayerHolder(
    private val mediaSession: MediaSession,
    private val localPlayer: e_2,
    private val castPlayer: SessionPlayer,
    private val castPlayerProvider: LazyValue<SessionPlayer>,
) : PlaybackTransferManager.TransferListener {
    /**
     * Swaps the player the media session exposes. A cast transfer takes a fresh value from
     * castPlayerProvider, and otherwise the fixed castPlayer is used. The transferred player is
     * then handed to localPlayer.
     */
    override fun onTransferChanged(toCast: Boolean, player: c2_2) {
        val nextPlayer = if (toCast) castPlayerProvider.get() else castPlayer
        mediaSession.updatePlayer(nextPlayer)

        localPlayer.z(player)
    }
}
