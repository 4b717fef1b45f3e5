package app.playback.queue3

import app.playback.util.getUuid
import app.cast.restore.CastRestoreInfo
import app.shuffle.ShuffleStrategy
import com.google.android.exoplayer2.MediaItem
import logging.Logger

class QueueManager(private val helper: ShuffleStrategy) {
    /**
     * originalQueue holds the unshuffled order and queue the play order; with shuffle off both
     * hold the same order.
     */
    private val originalQueue = mutableListOf<MediaItem>()
    private val queue = mutableListOf<MediaItem>()

    private var shuffleEnabled = false

    /**
     * Also receives the repeat mode value in restoreState.
     */
    private var offset = 0

    /** Called after the state has been restored */
    var onRestored: (() -> Unit)? = null

    /**
     * Returns the live list, not a copy; changes made by callers alter the queue directly.
     */
    fun getQueue() = queue

    /**
     * Get a specific item by index
     */
    fun getItem(position: Int): MediaItem? =
        queue.getOrNull(position)

    fun setSingleItem(item: MediaItem) {
        queue.clear()
        queue.add(item)
        originalQueue.clear()
        originalQueue.add(item)
    }

    fun setOffset(offset: Int) {
        this.offset = offset
    }

    fun getOffset(): Int = offset

    /**
     * Sets the items to play in the queue
     */
    fun setItems(items: List<MediaItem>) {
        originalQueue.clear()
        originalQueue.addAll(items)
        queue.clear()
        queue.addAll(items)
    }

    /**
     * Removes a single item at the specified [position]
     */
    fun removeItem(position: Int) {
        val identifier = (queue.removeAt(position)).getUuid()
        // Drops every original entry that shares the removed item's UUID, wherever it sits in
        // unshuffled order.
        originalQueue.removeIf { it.getUuid() == identifier }
    }

    fun moveItem(fromIndex: Int, toIndex: Int) {
        val item = queue.removeAt(fromIndex)
        queue.add(toIndex, item)

        if (shuffleEnabled) {
            // Order of [queue] was already mutated above so we can exit
            return
        }

        // Reusing the same indices is valid only because, with shuffle off, both lists share one
        // order.
        val mediaItem = originalQueue.removeAt(fromIndex)
        originalQueue.add(toIndex, mediaItem)
    }

    /**
     * Set the shuffle mode and, if the queue isn't empty, rebuild it around [currentIndex].
     */
    fun setShuffle(enabled: Boolean, currentIndex: Int) {
        shuffleEnabled = enabled

        // The flag still changes on an empty queue; only the rebuild is skipped.
        if (originalQueue.isEmpty()) {
            return
        }

        if (enabled) {
            shuffleQueue(currentIndex)
        } else {
            // Turning shuffle off replaces both lists with the helper's result, so the unshuffled
            // order becomes whatever it returns.
            reshuffle(currentIndex)
        }
    }

    fun isShuffleEnabled(): Boolean = shuffleEnabled

    /**
     * Insert items into the queue at a specific [index]
     * If the queue is empty, it is replaced with the items.
     * If the [index] is greater than the last index of the queue, the items are appended to the end.
     * If the [index] is less than 0, the function returns without doing anything.
     *
     * @param index The position in the queue to insert the items.
     * @param items The list of items to be added to the queue.
     */
    fun addItems(index: Int, items: List<MediaItem>) {
        // This runs before the index check, so even a negative index fills an empty queue.
        if (originalQueue.isEmpty()) {
            setItems(items)
            return
        }

        if (index < 0) {
            Logger.tag("Playback2Tag")
                .error(IllegalArgumentException(), "Index cannot be less than 0")
            return
        }

        if (index > originalQueue.lastIndex) {
            // If index out of bounds, just append to the end
            queue.addAll(items)
            originalQueue.addAll(items)
            return
        }

        // Identify the unshuffled position in the original queue based on the current active queue
        val unshuffledIndex =
            if (index == 0) -1
            else originalQueue.indexOfFirst { it.getUuid() == (queue[index - 1]).getUuid() }

        // New items go after the original position of their play-order predecessor. With queue
        // [C,A,B], original [A,B,C] and index 1, X goes after C, giving original [A,B,C,X]. A
        // missing predecessor gives -1, which inserts at the front.
        queue.addAll(index, items)
        originalQueue.addAll(unshuffledIndex + 1, items)
    }

    /**
     * Clear the queue
     */
    fun clearQueue() {
        setItems(emptyList())
    }

    /**
     * Returns a copy of the queue
     */
    fun copyQueue(): ArrayList<MediaItem> = ArrayList(queue)

    fun restoreFrom(info: QueueInfo) {
        restoreState(info.exposedItems, info.originalItems, info.isShuffleModeEnabled, info.repeatMode)
    }

    /**
     * Restore the queue from a [CastRestoreInfo], unless it holds the same items as the current queue
     */
    fun restore(background: CastRestoreInfo) {
        if (background.activeMediaItems.isEmpty() || background.originalMediaItems.isEmpty()) {
            Logger.tag("Playback2Tag").warn("Missing media items to restore")
            return
        }

        // Compares only mediaIds in play order. A match skips restoring shuffle and repeat state
        // but still calls onRestored.
        val areItemsTheSame =
            background.activeMediaItems.size == queue.size && background.activeMediaItems.mapIndexed { index, item ->
                queue[index].mediaId == item.mediaId
            }.all { it }

        if (areItemsTheSame) {
            Logger.tag("Playback2Tag").info("Items are the same, no need to restore")
            onRestored?.invoke()
            return
        }

        restoreState(background.activeMediaItems, background.originalMediaItems, background.isShuffled, background.repeatMode)
    }

    val size: Int
        get() {
            return originalQueue.size
        }

    fun indexOfId(id: String): Int {
        return originalQueue.indexOfFirst { item ->
            item.getUuid() == id
        }
    }

    val originalItems: List<MediaItem>
        get() = originalQueue

    private fun reshuffle(currentIndex: Int) {
        val reshuffled = helper.shuffleWithHistory(
            ArrayList(originalQueue),
            ArrayList(queue),
            currentIndex
        )

        queue.clear()
        queue.addAll(reshuffled)

        originalQueue.clear()
        originalQueue.addAll(reshuffled)
    }

    private fun shuffleQueue(currentIndex: Int) {
        // The helper gets a copy, so its result lands only in queue and originalQueue keeps its
        // order.
        val shuffled = helper.shuffleAtIndex(ArrayList(originalQueue), currentIndex)

        queue.clear()
        queue.addAll(shuffled)
    }

    private fun restoreState(activeMediaItems: List<MediaItem>, originalMediaItems: List<MediaItem>, shuffled: Boolean, repeatMode: Int) {
        queue.clear()
        queue.addAll(activeMediaItems)

        originalQueue.clear()
        originalQueue.addAll(originalMediaItems)

        shuffleEnabled = shuffled
        offset = repeatMode

        onRestored?.invoke()
    }
}
