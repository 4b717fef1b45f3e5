package app.livestream

import app.list.ListDiffCallback

internal class LivestreamDiffCallback(
    oldList: List<LivestreamData>,
    newList: List<LivestreamData>
) : ListDiffCallback<LivestreamData>(oldList, newList) {

    /**
     * Only these five fields decide equality. An item that differs only in titles or URLs counts
     * as unchanged.
     */
    override fun areContentsTheSame(
        old: LivestreamData,
        new: LivestreamData
    ) = old.id == new.id &&
        old.isLive == new.isLive &&
        old.isDayAfterNow == new.isDayAfterNow &&
        old.isPreordered == new.isPreordered &&
        old.availableAction == new.availableAction
}
