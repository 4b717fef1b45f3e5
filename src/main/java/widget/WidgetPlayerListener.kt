/*
 * Keeps the home screen widget in step with the player. start adds this object as a player
 * listener, registers the action receiver with the widget filter, and pushes a first widget state.
 * release undoes both registrations and pushes the state once more. start must therefore come
 * before release, or unregisterReceiver throws for a receiver that was never registered.
 * updateWidget builds an idle state with just the logo when no last user id is stored or the
 * current item is empty. Otherwise it builds an active state from the item and the player. Only
 * some player events refresh the widget; the rest only forward to the default handling.
 */
package widget

import android.content.Context
import androidx.core.content.ContextCompat
import tracking.AudioTracker
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.playback3.isEmpty
import app.playback3.isLiveAudio
import app.playback3.isRadio
import app.preferences.UserPreferences
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Format
import net.bravatec.multiband.R
import org.json.JSONObject
import player.widget.PlaybackWidgetUpdater
import player.widget.WidgetState

class WidgetPlayerListener(
        private val context: Context,
        private val playlist: UserPreferences,
        private val player: Player,
        private val widget: PlaybackWidgetUpdater,
        private val receiver: WidgetActionReceiver
) : AudioTracker, PlayerEventListener {

    /**
     * Stays false while lastUserId is empty, which keeps the widget idle whatever the player
     * holds.
     */
    private val hasPlaylistName: Boolean
        get() = playlist.lastUserId.isNotEmpty()

    private fun updateWidget() {
        val mediaItem = player.getCurrentTimeline()
        if (!hasPlaylistName || mediaItem.isEmpty()) {
            widget.update(WidgetState.Idle(R.drawable.widget_app_logo))
            return
        }

        // A missing title, artist or artwork URI becomes an empty string. The flag built from
        // getPlayWhenReady is also true for any live audio item, even when playWhenReady is false.
        widget.update(WidgetState.Active(
            R.drawable.widget_app_logo,
            mediaItem.title?.toString() ?: "",
            mediaItem.artist?.toString() ?: "",
            mediaItem.artworkUri?.toString() ?: "",
            true,
            player.hasNext(),
            player.getPlayWhenReady() || mediaItem.isLiveAudio(),
            mediaItem.isLiveAudio(),
            mediaItem.isRadio()
        ))
    }

    override fun release() {
        // The listener is removed first so no further player event triggers updateWidget. The
        // final update then reflects the player as it is at release.
        this.player.removeListener(this)
        this.context.unregisterReceiver(this.receiver)
        this.updateWidget()
    }

    override fun start() {
        player.addListener(this)
        // RECEIVER_NOT_EXPORTED keeps other apps from sending broadcasts to this receiver.
        ContextCompat.registerReceiver(
                context,
                receiver,
                WidgetActionReceiver.getActionFilter(),
                ContextCompat.RECEIVER_NOT_EXPORTED
        )
        updateWidget()
    }

    override fun onIsLoadingChanged(isLoading: Boolean) = super.onIsLoadingChanged(isLoading)

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) =
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)

    override fun onPlaybackReady() = super.onPlaybackReady()

    override fun onEvents() {
        super.onEvents()
        // Unlike the handlers that call updateWidget, this always sends the idle state, whatever
        // item is loaded.
        widget.update(WidgetState.Idle(R.drawable.widget_app_logo))
    }

    override fun onPlayerError(error: PlaybackException?) = super.onPlayerError(error)

    override fun onIsPlayingChanged(isPlaying: Boolean) = super.onIsPlayingChanged(isPlaying)

    override fun onPlaylistItemsChanged(old: List<MediaItem>, new: List<MediaItem>) =
        super.onPlaylistItemsChanged(old, new)

    override fun onPositionDiscontinuity(
            oldPosition: com.google.android.exoplayer2.Player.PositionInfo,
            newPosition: com.google.android.exoplayer2.Player.PositionInfo,
            reason: Int
    ) = super.onPositionDiscontinuity(oldPosition, newPosition, reason)

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // Changes to play intent, current item, playlist and playback state each rebuild the
        // widget from the player.
        updateWidget()
    }

    override fun onMediaItemsChanged(mediaItem: MediaItem, reason: Int) {
        super.onMediaItemsChanged(mediaItem, reason)
        updateWidget()
    }

    override fun onPlaybackParametersChanged(playbackParameters: Format) =
        super.onPlaybackParametersChanged(playbackParameters)

    override fun onPlaylistSet(list: List<MediaItem>) {
        super.onPlaylistSet(list)
        updateWidget()
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        updateWidget()
    }

    override fun onSeekProcessed() = super.onSeekProcessed()

    override fun onMediaItemTransition(mediaItem: MediaItem?) {
        super.onMediaItemTransition(mediaItem)
        updateWidget()
    }

    override fun onRepeatModeChanged(repeatMode: Int) = super.onRepeatModeChanged(repeatMode)

    override fun onJsonMetadata(json: JSONObject?) = super.onJsonMetadata(json)
}
