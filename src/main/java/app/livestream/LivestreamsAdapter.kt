/*
 * Adapts a list of LivestreamData to LivestreamViewHolder rows, diffing updates with
 * LivestreamDiffCallback and sending every row's taps to one listener. Each list change records
 * whether the new list holds exactly one item, and bindItem uses that flag to choose the row width
 * passed to bind.
 */
package app.livestream

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import app.ui.binding.LivestreamItemBinding

class LivestreamsAdapter(
    private val listener: LivestreamActionListener,
    private val defaultPosition: Int?
) : BaseListAdapter<LivestreamData, LivestreamViewHolder>() {

    private var singleItem = false

    override fun calculateDiff(
        oldList: List<LivestreamData>,
        newList: List<LivestreamData>
    ): ListDiffCallback<LivestreamData> {
        return LivestreamDiffCallback(oldList, newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LivestreamViewHolder =
        LivestreamViewHolder(
            binding = LivestreamItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener = listener
        )

    override fun onListChanged(
        oldList: List<LivestreamData>,
        newList: List<LivestreamData>
    ) {
        super.onListChanged(oldList, newList)
        singleItem = newList.size == 1
    }

    override fun bindItem(
        holder: LivestreamViewHolder,
        item: LivestreamData
    ) {
        // A lone item fills the parent, and otherwise defaultPosition is the width when given, for
        // example three items with defaultPosition 600 give 600, while one item or a null
        // defaultPosition gives MATCH_PARENT.
        val targetWidth = when {
            !singleItem && defaultPosition != null -> defaultPosition
            else -> ViewGroup.LayoutParams.MATCH_PARENT
        }

        holder.bind(item, targetWidth)
    }
}
