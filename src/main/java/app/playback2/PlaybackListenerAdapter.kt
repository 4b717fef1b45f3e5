/*
 * Converts ExoPlayer position and media-item callbacks into CompositePlaybackListener
 * notifications. While playback is suppressed, it fills in media items from playbackSource's own
 * item list.
 */
package app.playback2

import app.playback.ui.Player
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player.Listener
import com.google.android.exoplayer2.Player.PositionInfo

internal class PlaybackListenerAdapter(
    private val compositeListener: CompositePlaybackListener,
    private val playbackSource: Player
) : Listener {

    /**
     * Returns null for any index outside the list, including negative indices and any index into
     * an empty list.
     */
    private fun mediaItemAt(index: Int): MediaItem? {
        val timeline = playbackSource.getMediaItems()
        return if (index in timeline.indices) timeline[index] else null
    }

    /**
     * Copies every field of the position and swaps in only the given media item.
     */
    private fun withMediaItem(position: PositionInfo, mediaItem: MediaItem?): PositionInfo {
        return PositionInfo(
            position.windowUid,
            position.mediaItemIndex,
            mediaItem,
            position.periodUid,
            position.periodIndex,
            position.positionMs,
            position.contentPositionMs,
            position.adGroupIndex,
            position.adIndexInAdGroup
        )
    }

    override fun onPositionDiscontinuity(
        oldPosition: PositionInfo,
        newPosition: PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        // Unsuppressed playback forwards both positions exactly as received.
        if (!playbackSource.isPlaybackSuppressed()) {
            compositeListener.notifyPositionDiscontinuity(oldPosition, newPosition, reason)
            return
        }
        // Each side takes the item at its index in playbackSource's list and keeps its own item
        // when the index is out of range. With three items, index 2 uses list entry 2, while index
        // 5 keeps the original item.
        val withInstaneMediaItemOld =
            withMediaItem(oldPosition, mediaItemAt(oldPosition.mediaItemIndex) ?: oldPosition.mediaItem)
        val withCastMediaItemNew =
            withMediaItem(newPosition, mediaItemAt(newPosition.mediaItemIndex) ?: newPosition.mediaItem)
        compositeListener.notifyPositionDiscontinuity(withInstaneMediaItemOld, withCastMediaItemNew, reason)
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // The callback's mediaItem is ignored and the current item is read from playbackSource.
        // The transition reason fills notifyMediaItemAt's index argument.
        compositeListener.notifyMediaItemAt(
            playbackSource.getCurrentMediaItem(),
            reason
        )
    }

}
