package app.playback.queue3

import app.playback2.CompositePlaybackListener
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import logging.Logger
import app.playback.util.getUuid
import com.google.android.exoplayer2.util.Util

/**
 * A [ForwardingPlayer] that keeps its own queue in a [QueueManager].
 */
abstract class QueueAwarePlayer(
    actualPlayer: Player,
    private val queueManager: QueueManager,
    private val queueListener: CompositePlaybackListener
) : ForwardingPlayer(actualPlayer) {

    /**
     * Reads from queueManager's play-order queue, so it returns null when currentMediaItemIndex is out of range.
     */
    override fun getCurrentMediaItem(): MediaItem? = queueManager.getItem(currentMediaItemIndex)

    override fun getMediaItemAt(index: Int): MediaItem = queueManager.getItem(index) ?: MediaItem.EMPTY

    /**
     * A reset starts at index 0 with TIME_UNSET; otherwise the values of currentMediaItemIndex and getCurrentPosition() are kept.
     */
    final override fun setMediaItems(list: List<MediaItem>, shouldReset: Boolean) {
        setMediaItems(
            list,
            if (shouldReset) 0 else currentMediaItemIndex,
            if (shouldReset) TIME_UNSET else getCurrentPosition()
        )
    }

    final override fun setMediaItems(list: List<MediaItem>, startIndex: Int, startPositionMs: Long) {
        // copy the current queue for notifyPlaylistUpdated
        val old = queueManager.copyQueue()

        // Determine if the new list differs from the current queue
        val changed = !areListsEqual(old, list)

        // Listeners hear about a new list only when the size changes or some item differs by
        // Util.areEqual.
        if (changed) {
            queueListener.notifyPlaylistUpdated(
                old,
                list
            )
        }

        // set queue internally and save
        queueManager.setItems(list)
        // Every new list turns shuffle off, which lets the helper rebuild both stored lists.
        queueManager.setShuffle(false, startIndex)

        queueListener.notifyPlayingChanged(false)

        if (changed) {
            queueListener.notifyPlaybackCompleted()
        }

        // Actually set the items
        setQueueAndPlay(list, startIndex, startPositionMs)

        if (changed) {
            queueListener.notifyPlaylistChanged(list)
        }
    }

    final override fun setMediaItems(list: List<MediaItem>) {
        setMediaItems(list, shouldReset = true)
    }

    override fun setRepeatMode(offset: Int) {
        queueManager.setOffset(offset)
        super.setRepeatMode(offset)
    }

    override fun getRepeatMode() = queueManager.getOffset()

    override fun getShuffleModeEnabled() = queueManager.isShuffleEnabled()

    override fun setShuffleModeEnabled(shuffled: Boolean) {
        // Captured before setShuffle, because it reorders the queue that getCurrentMediaItem() reads.
        val oldItems = queueManager.copyQueue()
        val currentItem = currentMediaItem
        val currentPosition = this.currentPosition

        queueManager.setShuffle(shuffled, currentMediaItemIndex)

        // With no items or no current item, the flag changes but no listener is told.
        if (getMediaItemCount() == 0 || currentItem == null) {
            return
        }

        applyReorderedQueue(oldItems, currentItem, currentPosition)

        queueListener.notifyPlayingChanged(shuffled)
        queueListener.notifyPlaylistChanged(queueManager.copyQueue())
    }

    override fun clearMediaItems() {
        // super.clearMediaItems() runs before the stored queue is cleared, and then listeners get an empty
        // list.
        super.clearMediaItems()
        queueManager.clearQueue()

        queueListener.notifyPlaylistChanged(listOf())
    }

    override fun getMediaMetadata(): MediaMetadata = queueManager.getItem(currentMediaItemIndex)?.mediaMetadata
        ?: MediaMetadata.EMPTY

    /**
     * Hands [newQueue] to the player, starting at [index] and [position] (in milliseconds).
     */
    abstract fun setQueueAndPlay(newQueue: List<MediaItem>, index: Int, position: Long)

    fun playShuffled() {
        val oldItems = queueManager.copyQueue()
        // The notifications below are sent even when the queue is empty and nothing was shuffled.
        queueManager.setShuffle(true, -1)

        val newItems = queueManager.copyQueue()

        queueListener.notifyPlaylistUpdated(oldItems, newItems)
        queueListener.notifyPlaybackCompleted()

        // Play always restarts at the first shuffled item, from 0 ms.
        setQueueAndPlay(newItems, index = 0, position = 0L)

        queueListener.notifyPlayingChanged(true)

        queueListener.notifyPlaylistChanged(newItems)
    }

    fun playList(list: List<MediaItem>, index: Int, positionMs: Long) {
        setQueueAndPlay(list, index, positionMs)
    }

    override fun getTotalBufferedDuration(): Long {
        return duration
    }

    protected fun getQueueManager(): QueueManager {
        return queueManager
    }

    protected fun getQueueListener(): CompositePlaybackListener {
        return queueListener
    }

    fun snapshotState(): QueueInfo {
        return QueueInfo(
            ArrayList(queueManager.getQueue()),
            ArrayList(queueManager.originalItems),
            currentMediaItemIndex,
            currentPosition,
            getShuffleModeEnabled(),
            getRepeatMode()
        )
    }

    open fun applyReorderedQueue(previousItems: List<MediaItem>, currentItem: MediaItem, currentPosition: Long) {
        // size counts originalQueue entries, not the player's items.
        if (queueManager.size < INCREMENTAL_LIMIT) {
            replaceOrInsertItem(currentItem)
        } else {
            seekToItem(currentItem, currentPosition)
        }
    }

    private fun replaceOrInsertItem(currentItem: MediaItem) {
        removeMediaItems(0, currentMediaItemIndex)
        removeMediaItems(currentMediaItemIndex + 1, mediaItemCount)

        val queue = queueManager.getQueue()

        val insertAt = queue.indexOfFirst { it.getUuid() == currentItem.getUuid() }

        if (insertAt == -1) {
            val reason = buildString {
                appendLine(currentItem.mediaId)
                appendLine(currentItem.getUuid())
                appendLine(queue.size)
                appendLine(queue.joinToString(",") { getItemTitle(it) })
                appendLine(queue.joinToString(",") { getItemId(it) })
            }

            // The reason lists the mediaId, the UUID and the queue size, then all mediaIds and all
            // UUIDs.
            Logger.error(QueueStateException(reason), reason)

            // Fall back to replacing the whole queue
            setQueueAndPlay(queue, index = 0, position = 0L)
        } else {
            // Items before insertAt go in at 0 and the rest after insertAt. For example, with
            // [A,B,C,D] and C current, [A,B] goes in at 0, then [D] at 3.
            addMediaItems(0, queue.subList(0, insertAt))
            addMediaItems(insertAt + 1, queue.subList(insertAt + 1, queue.size))
        }
    }

    private class QueueStateException(message: String) : IllegalStateException(message)

    private fun areListsEqual(oldList: List<MediaItem>, newList: List<MediaItem>): Boolean {
        return oldList.size == newList.size && newList.mapIndexed { index, mediaItem ->
            Util.areEqual(oldList[index], mediaItem)
        }.all { it }
    }

    /**
     * Replaces the player's items with the queue, starting at [currentItem] and [currentPosition].
     */
    private fun seekToItem(currentItem: MediaItem, currentPosition: Long) {
        val queue = queueManager.getQueue()
        // Found by UUID because shuffling moved the current item to a new index.
        val initialIndex = queue.indexOfFirst { it.getUuid() == currentItem.getUuid() }
        setQueueAndPlay(queueManager.getQueue(), initialIndex, currentPosition)
    }

    private fun getItemId(item: MediaItem): CharSequence {
        return item.getUuid()
    }

    private fun getItemTitle(item: MediaItem): CharSequence {
        return item.mediaId
    }

    companion object {
        // Queues smaller than this are patched around the current item; larger ones are replaced
        private const val INCREMENTAL_LIMIT = 200

        /**
         * Equals Long.MIN_VALUE + 1, ExoPlayer's C.TIME_UNSET.
         */
        private const val TIME_UNSET = -9223372036854775807L
    }
}
