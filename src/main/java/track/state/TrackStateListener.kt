/*
 * Gives player event listeners one callback, onStateChanged, that fires after play-when-ready,
 * playback state or media item changes. Those three overrides are final and call the
 * PlayerEventListener default first, then onStateChanged, so a subclass cannot skip the
 * notification. Every other event only forwards to the default and stays open for subclasses to
 * override.
 */
package track.state

import app.playback.ui.PlayerEventListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Format
import org.json.JSONObject

abstract class TrackStateListener : PlayerEventListener {
    /**
     * Final so that overriding cannot drop the onStateChanged call; the default handling runs
     * before it.
     */
    final override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        onStateChanged()
    }

    /**
     * Forwards to the default only; subclasses that override this need not call onStateChanged.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
    }

    override fun onPlaylistSet(playlist: List<MediaItem>) {
        super.onPlaylistSet(playlist)
    }

    override fun onSeekProcessed() {
        super.onSeekProcessed()
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
    }

    override fun onEvents() {
        super.onEvents()
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

    override fun onJsonMetadata(metadata: JSONObject?) {
        super.onJsonMetadata(metadata)
    }

    override fun onPlaybackReady() {
        super.onPlaybackReady()
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
    }

    override fun onPlaybackParametersChanged(playbackParameters: Format) {
        super.onPlaybackParametersChanged(playbackParameters)
    }

    /**
     * Same pattern as onPlayWhenReadyChanged: the default runs first, then the state callback.
     */
    final override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        onStateChanged()
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?) {
        super.onMediaItemTransition(mediaItem)
    }

    override fun onPlayerError(error: PlaybackException?) {
        super.onPlayerError(error)
    }

    /**
     * Runs for any reason value; the reason is passed to the default but not checked before
     * onStateChanged.
     */
    final override fun onMediaItemsChanged(mediaItem: MediaItem, reason: Int) {
        super.onMediaItemsChanged(mediaItem, reason)
        onStateChanged()
    }

    override fun onPlaylistItemsChanged(oldItems: List<MediaItem>, newItems: List<MediaItem>) {
        super.onPlaylistItemsChanged(oldItems, newItems)
    }



    // Called after play-when-ready, playback state or current media item changes
    abstract fun onStateChanged()
}
