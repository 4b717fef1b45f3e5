package app.playback.ui

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.c2_2
import com.google.android.exoplayer2.d1_2
import com.google.android.exoplayer2.z0_2
import org.json.JSONObject

/**
 * Every member has an empty default body, so implementers override only the callbacks they need.
 */
interface PlayerEventListener {

    fun onEvents() {}

    fun onJsonMetadata(metadata: JSONObject?) {}

    fun onPlaylistSet(playlist: List<d1_2>) {}

    fun onPlaylistItemsChanged(oldPlaylist: List<d1_2>, newPlaylist: List<d1_2>) {}

    fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    fun onRepeatModeChanged(repeatMode: Int) {}

    fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    fun onIsPlayingChanged(isPlaying: Boolean) {}

    /**
     * Reports buffering whenever the new playback state is 2.
     */
    fun onPlaybackStateChanged(playbackState: Int) {
        // Every state other than 2 reports false, so this fires on each state change, not only on
        // transitions. An override that skips super loses it.
        onIsBufferingChanged(playbackState == 2)
    }

    fun onIsBufferingChanged(isBuffering: Boolean) {}

    fun onPlayerError(error: PlaybackException?) {}

    fun onPositionDiscontinuity(oldPosition: c2_2.k_2, newPosition: c2_2.k_2,
                                reason: Int) {}

    fun onSeekProcessed() {}

    fun onPlaybackParametersChanged(playbackParameters: z0_2) {}

    fun onMediaItemsChanged(mediaItem: d1_2, index: Int) {}

    fun onPlaybackReady() {}

    fun onMediaItemTransition(mediaItem: d1_2?) {}

}
