/*
 * Adapts a list of livestreams to calendar rows. It creates holders from the inflated row binding,
 * hands binding to the holder, and gives the base list adapter a livestream-specific diff
 * callback.
 */
package app.calendar

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import app.livestream.LivestreamData
import app.livestream.LivestreamDiffCallback
import app.ui.binding.CalendarLivestreamItemBinding

public class CalendarLivestreamsAdapter(
    private val actions: LivestreamActionListener,
    private val width: Int? = null
) : BaseListAdapter<LivestreamData, CalendarLivestreamViewHolder>() {

    override fun bindItem(holder: CalendarLivestreamViewHolder, item: LivestreamData) =
        holder.bind(item)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarLivestreamViewHolder {
        val itemBinding = CalendarLivestreamItemBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        // When a width is given, each new row gets that fixed width in pixels; otherwise the
        // layout's own width stays.
        width?.let { itemBinding.root.layoutParams.width = it }
        return CalendarLivestreamViewHolder(itemBinding, actions)
    }

    override fun calculateDiff(
        oldList: List<LivestreamData>,
        newList: List<LivestreamData>
    ): ListDiffCallback<LivestreamData> = LivestreamDiffCallback(oldList, newList)
}
