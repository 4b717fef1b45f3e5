/*
 * Computes the widget state on demand from the stored last user id and the player's current item.
 * It follows the same rules as WidgetPlayerListener.updateWidget: idle with the logo when no id is
 * stored or the item is empty. Otherwise it returns an active state with the item's text and
 * artwork, next-item availability and the play and live flags.
 */
package widget

import app.playback.ui.Player
import app.playback3.isEmpty
import app.playback3.isLiveAudio
import app.playback3.isRadio
import app.preferences.UserPreferences
import net.bravatec.multiband.R
import player.widget.WidgetState
import player.widget.WidgetStateSource

internal class WidgetStateProvider(
    private val playlist: UserPreferences,
    private val player: Player
) : WidgetStateSource {

    private val hasPlaylistName: Boolean
        get() = playlist.lastUserId.isNotEmpty()

    override fun getState(): WidgetState {
        val mediaItem = player.getCurrentTimeline()
        if (!hasPlaylistName || mediaItem.isEmpty()) {
            return WidgetState.Idle(R.drawable.widget_app_logo)
        }

        // Empty strings replace missing text or artwork, and a live audio item counts as playing
        // even without playWhenReady.
        return WidgetState.Active(
            R.drawable.widget_app_logo,
            mediaItem.title?.toString() ?: "",
            mediaItem.artist?.toString() ?: "",
            mediaItem.artworkUri?.toString() ?: "",
            true,
            player.hasNext(),
            player.getPlayWhenReady() || mediaItem.isLiveAudio(),
            mediaItem.isLiveAudio(),
            mediaItem.isRadio()
        )
    }
}
