/*
 * Keeps the media session and the notification in step with playback transfers.
 */
package playback.transfer

import androidx.media2.common.SessionPlayer
import androidx.media2.session.MediaSession
import dagger.Lazy
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

internal class TransferPlayerHolder(
    private val mediaSession: MediaSession,
    private val localPlayer: PlayerNotificationManager,
    private val castPlayer: SessionPlayer,
    private val castPlayerProvider: Lazy<SessionPlayer>,
) : PlaybackTransferManager.TransferListener {
    override fun onTransferChanged(toCast: Boolean, player: Player) {
        // A cast transfer takes the player from the Lazy provider, which dagger creates on its
        // first get; a local transfer uses castPlayer as given.
        val nextPlayer = if (toCast) castPlayerProvider.get() else castPlayer
        mediaSession.updatePlayer(nextPlayer)

        localPlayer.setPlayer(player)
    }
}
