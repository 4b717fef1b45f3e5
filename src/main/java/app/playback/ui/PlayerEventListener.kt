/*
 * Lets a class receive player callbacks by overriding only the ones it needs, since every method
 * has an empty default body. The one exception is onPlaybackStateChanged, which turns each state
 * change into an onIsLoadingChanged call.
 */
package app.playback.ui

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Format
import org.json.JSONObject

interface PlayerEventListener {

    fun onEvents() {}

    fun onJsonMetadata(metadata: JSONObject?) {}

    fun onPlaylistSet(playlist: List<MediaItem>) {}

    fun onPlaylistItemsChanged(oldPlaylist: List<MediaItem>, newPlaylist: List<MediaItem>) {}

    fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    fun onRepeatModeChanged(repeatMode: Int) {}

    fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    fun onIsPlayingChanged(isPlaying: Boolean) {}

    /**
     * Reports buffering whenever the new playback state is 2.
     */
    fun onPlaybackStateChanged(playbackState: Int) {
        // A state of 2 passes true and any other state passes false, so a change to state 3
        // reports onIsLoadingChanged(false). An override that does not call super ends this
        // forwarding.
        onIsLoadingChanged(playbackState == 2)
    }

    /**
     * Besides direct calls, this receives the flag forwarded by the default
     * onPlaybackStateChanged.
     */
    fun onIsLoadingChanged(isLoading: Boolean) {}

    fun onPlayerError(error: PlaybackException?) {}

    fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo,
                                reason: Int) {}

    fun onSeekProcessed() {}

    fun onPlaybackParametersChanged(playbackParameters: Format) {}

    fun onMediaItemsChanged(mediaItem: MediaItem, index: Int) {}

    fun onPlaybackReady() {}

    fun onMediaItemTransition(mediaItem: MediaItem?) {}

}
