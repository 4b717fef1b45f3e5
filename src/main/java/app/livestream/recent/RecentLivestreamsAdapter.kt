/*
 * Lists recent livestreams, inflating one row binding per view holder and passing binding work to
 * RecentLivestreamViewHolder. An optional fixed width is applied when rows are created. List
 * updates are diffed with a callback that compares whole items.
 */
package app.livestream.recent

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import app.livestream.LivestreamActionListener
import app.livestream.LivestreamData
import app.ui.binding.RecentLivestreamsItemBinding

class RecentLivestreamsAdapter(
        private val listener: LivestreamActionListener,
        private val width: Int?
) : BaseListAdapter<LivestreamData, RecentLivestreamViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentLivestreamViewHolder {
        val binding = RecentLivestreamsItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)

        // A null width leaves the layout's own width untouched. Inflating with the parent but not
        // attaching is what gives the root layout params to set here.
        if (width != null) binding.root.layoutParams.width = width

        return RecentLivestreamViewHolder(binding, listener)
    }

    override fun bindItem(holder: RecentLivestreamViewHolder, item: LivestreamData) = holder.bind(item)

    override fun calculateDiff(
            oldList: List<LivestreamData>,
            newList: List<LivestreamData>
    ): ListDiffCallback<LivestreamData> = LivestreamDiffCallback(oldList, newList)

    /**
     * Items match only when fully equal, so any changed field makes old and new entries count as
     * different items.
     */
    private class LivestreamDiffCallback(
            oldList: List<LivestreamData>,
            newList: List<LivestreamData>
    ) : ListDiffCallback<LivestreamData>(oldList, newList) {
        override fun isItemSame(oldItem: LivestreamData, newItem: LivestreamData): Boolean =
                oldItem == newItem
    }
}
