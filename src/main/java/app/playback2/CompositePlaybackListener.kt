/*
 * Fans player events out to every registered PlayerEventListener. Events come from two sources:
 * ExoPlayer Listener callbacks on the overridden methods, and notify methods that other code, such
 * as PlaybackListenerAdapter, calls directly. Listeners live in a CopyOnWriteArraySet, so each
 * loop walks a snapshot, and a listener may add or remove itself during a callback. Most calls
 * pass their arguments straight through. Playback state is first rewritten from the cast session,
 * and several notify methods call a listener method with a different name.
 */
package app.playback2

import app.cast3.CastPlayerClient
import app.playback.ui.PlayerEventListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import app.playback.ui.Player
import com.google.android.exoplayer2.Player.Listener
import com.google.android.exoplayer2.Tracks
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

class CompositePlaybackListener(
    private val playerSource : CastPlayerClient
) : Listener {

    /**
     * A listener added twice is kept once, because the set ignores the duplicate.
     */
    private val listeners = CopyOnWriteArraySet<PlayerEventListener>()


    // While casting, the reported state follows the remote session rather than the local player.
    private fun resolvePlaybackState(state: Int): Int {
        // With casting off, the local player's state is reported unchanged.
        if (!playerSource.isCastEnabled()) return state
        // Any remote playback wins over the local state, whatever that state was.
        if (playerSource.isRemotePlaying()) return com.google.android.exoplayer2.Player.STATE_READY
        // The session counts as preparing when either raw remote value matches. With no remote
        // client, both comparisons are false, so it is not preparing.
        val preparing = playerSource.getRemoteMediaClient()?.playerState == 5 ||
                playerSource.getRemoteMediaClient()?.idleReason == 3
        // Only IDLE is promoted. Local IDLE while preparing becomes BUFFERING, but ENDED or READY
        // under the same remote condition pass through unchanged.
        return if (state == com.google.android.exoplayer2.Player.STATE_IDLE && playerSource.isCastEnabled() && preparing) {
            com.google.android.exoplayer2.Player.STATE_BUFFERING
        } else {
            state
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        listeners.forEach {
            it.onPlayWhenReadyChanged(
                playWhenReady,
                reason
            )
        }
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        listeners.forEach {
            it.onIsLoadingChanged(isLoading)
        }
    }

    fun notifyPlaybackStopped() {
        listeners.forEach {
            it.onPlaybackReady()
        }
    }

    fun notifyPayload(payload: JSONObject?) {
        listeners.forEach {
            it.onJsonMetadata(payload)
        }
    }


    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        listeners.forEach {
            it.onPlayerError(error)
        }
    }

    fun notifyMediaItem(mediaItem: MediaItem?) {
        listeners.forEach {
            it.onMediaItemTransition(
                mediaItem
            )
        }
    }

    fun notifyMediaItemAt(mediaItem: MediaItem, index: Int) {
        listeners.forEach {
            it.onMediaItemsChanged(
                mediaItem,
                index
            )
        }
    }


    override fun onTracksChanged(tracks: Tracks) {
        super.onTracksChanged(tracks)
        // Only the format at index 0 of the first track group is sent, through
        // onPlaybackParametersChanged. With no track groups, no listener is called.
        tracks.groups.firstOrNull()?.mediaTrackGroup?.getFormat(0)?.let { audioFormat ->
            listeners.forEach {
                it.onPlaybackParametersChanged(audioFormat)
            }
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
        listeners.forEach {
            it.onRepeatModeChanged(repeatMode)
        }
    }

    fun notifyPlaybackCompleted() {
        listeners.forEach {
            it.onEvents()
        }
    }

    fun notifyPlaylistChanged(mediaItemList: List<MediaItem>) {
        listeners.forEach {
            it.onPlaylistSet(mediaItemList)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // The state is resolved once before the loop, so every listener receives the same value.
        val state = resolvePlaybackState(playbackState)
        listeners.forEach {
            it.onPlaybackStateChanged(state)
        }
    }

    fun notifyPlaylistUpdated(oldItems: List<MediaItem>, updatedItems : List<MediaItem>) {
        listeners.forEach {
            it.onPlaylistItemsChanged(oldItems, updatedItems)
        }
    }


    fun notifyPlaybackReset() {
        listeners.forEach {
            it.onSeekProcessed()
        }
    }

    fun notifyPositionDiscontinuity(oldPosition: com.google.android.exoplayer2.Player.PositionInfo,newPosition: com.google.android.exoplayer2.Player.PositionInfo , reason: Int) {
        listeners.forEach {
            it.onPositionDiscontinuity(
                oldPosition,
                newPosition,
                reason
            )
        }
    }


    /**
     * Returns true only when the listener was not already registered; removeListener likewise
     * returns whether it was present.
     */
    fun addListener(listener: PlayerEventListener) = listeners.add(listener)

    fun notifyPlayingChanged(value: Boolean) {
        listeners.forEach {
            // The boolean is delivered through each listener's onShuffleModeEnabledChanged.
            it.onShuffleModeEnabledChanged(value)
        }
    }

    fun removeListener(listener: PlayerEventListener) = listeners.remove(listener)

}
