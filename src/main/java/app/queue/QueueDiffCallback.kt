/*
 * Decides whether an old and a new queue row count as the same item by extending ListDiffCallback
 * with a comparison for QueueItem. The constructor passes both row lists straight to the base
 * class, and the only override supplies the sameness test for a pair of rows.
 */
package app.queue

import app.list.ListDiffCallback

class QueueDiffCallback(oldItems: List<QueueItem>, newItems: List<QueueItem>) :
        ListDiffCallback<QueueItem>(oldItems, newItems) {

    // Headers match by type alone; track rows match by track id plus the fields shown for that row type.
    override fun isItemSame(oldItem: QueueItem, newItem: QueueItem): Boolean {
        // A pair only matches within the same subclass, so a history row and a next-up row never
        // match, even with equal trackId and index. Title, subtitle and imageUrl are not compared,
        // so a title change alone still matches. A change in isAvailable, index or trackState
        // makes the rows differ. Empty-space rows with nextUpCount 3 and 3 match; 3 and 4 do not.
        return (oldItem is QueueItem.HeaderHistory && newItem is QueueItem.HeaderHistory)
                || (oldItem is QueueItem.HeaderNowPlaying && newItem is QueueItem.HeaderNowPlaying)
                || (oldItem is QueueItem.HeaderNextUp && newItem is QueueItem.HeaderNextUp)
                || (oldItem is QueueItem.QueueHistoryData && newItem is QueueItem.QueueHistoryData
                && oldItem.trackId == newItem.trackId
                && oldItem.isAvailable == newItem.isAvailable
                && oldItem.index == newItem.index)
                || (oldItem is QueueItem.QueueNowPlayingData && newItem is QueueItem.QueueNowPlayingData
                && oldItem.trackId == newItem.trackId
                && oldItem.trackState == newItem.trackState
                && oldItem.isAvailable == newItem.isAvailable)
                || (oldItem is QueueItem.QueueNextUpData && newItem is QueueItem.QueueNextUpData
                && oldItem.trackId == newItem.trackId
                && oldItem.isAvailable == newItem.isAvailable
                && oldItem.index == newItem.index)
                || (oldItem is QueueItem.QueueEmptySpaceData && newItem is QueueItem.QueueEmptySpaceData
                && oldItem.nextUpCount == newItem.nextUpCount)
    }

}
