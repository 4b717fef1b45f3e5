/*
 * Tells the list differ that two livestream cards are the same item only when their id and their
 * live, start-day, preorder and action state all match.
 */
package app.livestream

import app.list.ListDiffCallback

internal class LivestreamDiffCallback(
    oldList: List<LivestreamData>,
    newList: List<LivestreamData>
) : ListDiffCallback<LivestreamData>(oldList, newList) {

    override fun isItemSame(
        old: LivestreamData,
        new: LivestreamData
    ) = old.id == new.id &&
        old.isLive == new.isLive &&
        old.isStartDayAfterNow == new.isStartDayAfterNow &&
        old.isPreordered == new.isPreordered &&
        old.availableAction == new.availableAction
}
