/*
 * Declares the player contract the playback UI codes against, in ExoPlayer media types: state and
 * position queries, transport commands such as play, pause and seeking, playlist edits by index,
 * and the repeat and shuffle settings. Listeners registered through addListener and removeListener
 * take the PlayerEventListener callbacks. The interface holds no state and no implementation, so
 * any call order or index checks come from the implementing class.
 */
package app.playback.ui

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.Format

interface Player {
    /**
     * Takes away a listener given to addListener, so it gets no further PlayerEventListener
     * callbacks from this player.
     */
    fun removeListener(listener: PlayerEventListener)
    fun addListener(listener: PlayerEventListener)
    fun getCurrentTimeline(): MediaMetadata
    fun getCurrentPosition(): Long
    fun isCurrentMediaItemDynamic(): Boolean
    fun isCurrentMediaItemLive(): Boolean
    fun getCurrentMediaItem(): MediaItem
    fun isEnded(): Boolean
    fun getCurrentMediaItemIndex(): Int
    fun getContentPosition(): Long
    fun getPlayWhenReady(): Boolean
    fun isPlaying(): Boolean
    fun isPlaybackSuppressed(): Boolean
    fun getBufferedPosition(): Long
    fun getDuration(): Long
    fun getTotalBufferedDuration(): Long
    fun hasPrevious(): Boolean
    fun isIdle(): Boolean
    fun hasNext(): Boolean

    fun hasError(): Boolean
    fun isBuffering(): Boolean
    fun getPlayerItemIndex(): Int
    fun getRepeatMode(): Int

    fun play()
    fun pause()
    fun release()
    fun stop()
    fun prepare()
    fun setControlView(view: PlayerControlView)
    fun clearControlView(view: PlayerControlView)
    fun addMediaItems(index: Int, mediaItems: List<MediaItem>)
    fun addMediaItem(index: Int, mediaItem: MediaItem)
    fun moveItem(fromIndex: Int, toIndex: Int)
    fun startSession()
    fun clearVideoSurface()
    fun seekBy(offsetMs: Long)
    /**
     * The default of false comes from the interface; Kotlin does not let an override declare its
     * own default, so callers that omit the argument always pass false.
     */
    fun reloadCurrentItem(reloadSources: Boolean = false)
    fun setRepeatMode(repeatMode: Int)
    fun getPlaybackParameters(): Format
    fun getItemCount(): Int
    fun removeItem(index: Int)
    fun seekToNextWindow()
    fun seekToNextItem()
    fun seekTo(positionMs: Long)
    fun addAnalyticsListener(listener: PlayerView)
    fun removeAnalyticsListener(listener: PlayerView)
    fun getMediaItems(): List<MediaItem>
    fun getPlayerError(): PlaybackException?
    fun getShuffleModeEnabled(): Boolean
    fun seekToPrevious()

    fun seekToItem(index: Int)
    /**
     * Omitting the last two arguments passes position 0 and timeMs 0, so setMediaItem(item) starts
     * the item at index 0 from its beginning.
     */
    fun setMediaItem(
        mediaItem: MediaItem,
        position: Int = 0,
        timeMs: Long = 0L
    )
    /**
     * Uses the same defaults as setMediaItem: a call with only the list starts at index 0 and time
     * 0.
     */
    fun setMediaItems(
        mediaItems: List<MediaItem>,
        position: Int = 0,
        timeMs: Long = 0L
    )
    fun setShuffleModeEnabled(shuffleModeEnabled: Boolean)
}
