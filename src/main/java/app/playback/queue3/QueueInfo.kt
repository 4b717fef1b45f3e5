/*
 * Holds one snapshot of a playback queue: the items it exposes beside the original items, the
 * index and position to start from, and the shuffle and repeat settings.
 */
package app.playback.queue3

import com.google.android.exoplayer2.MediaItem

data class QueueInfo(
    val exposedItems: List<MediaItem>,
    val originalItems: List<MediaItem>,
    val startIndex: Int,
    val position: Long,
    val isShuffleModeEnabled: Boolean,
    val repeatMode: Int
) {
    /**
     * Prints only the sizes of both item lists, so a log line stays short however long the queue
     * is.
     */
    override fun toString(): String {
        return "QueueInfo(" +
            "exposedItemsSize=${exposedItems.size}, " +
            "originalItemsSize=${originalItems.size}, " +
            "startIndex=$startIndex, " +
            "position=$position, " +
            "isShuffleModeEnabled=$isShuffleModeEnabled, " +
            "repeatMode=$repeatMode)"
    }
}
