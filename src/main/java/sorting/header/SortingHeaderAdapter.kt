/*
 * Drives a horizontal row of sorting headers with one selected index at a time. A tap selects the
 * tapped row and reports the header's startPosition and new index to the listener. selectHeaderFor
 * maps a position in another list to the header whose range holds it. Both paths go through
 * setSelectedPosition, which refreshes the old and new rows so onItemBound redraws their
 * indicators.
 */
package sorting.header

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import app.ui.binding.SortingHeaderItemBinding

class SortingHeaderAdapter(
    private val listener: SortingHeaderListener,
) : BaseListAdapter<SortingHeaderItemData, SortingHeaderItemViewHolder>() {

    private var selectedPosition: Int = 0
    /**
     * Last position passed to selectHeaderFor, so repeated calls with the same value skip the
     * scan.
     */
    private var lastPosition: Int = 0

    override fun calculateDiff(
        oldList: List<SortingHeaderItemData>,
        newList: List<SortingHeaderItemData>
    ): ListDiffCallback<SortingHeaderItemData> {
        return HeaderDiffCallback(oldList, newList)
    }

    /**
     * Binding happens in onItemBound instead, which also receives the position needed to decide
     * selection.
     */
    override fun bindItem(holder: SortingHeaderItemViewHolder, item: SortingHeaderItemData) {
        // Intentionally empty
    }

    override fun onItemBound(holder: SortingHeaderItemViewHolder, item: SortingHeaderItemData, position: Int) {
        super.onItemBound(holder, item, position)
        holder.bind(item, position == selectedPosition)
        // The position is read when the row is tapped; the listener gets the header's startPosition and
        // the new selected index.
        holder.binding.root.setOnClickListener {
            val currentPosition = holder.bindingAdapterPosition
            // The holder has no position while it is being removed or before layout, and the tap
            // is ignored then.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            setSelectedPosition(currentPosition)
            listener.onSortHeaderSelected(item.startPosition, selectedPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingHeaderItemViewHolder =
        SortingHeaderItemViewHolder(
            SortingHeaderItemBinding.inflateAndAttach(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        // Returns early for an unchanged index so no rows refresh; the index is not range-checked.
        if (selectedPosition == position) return
        val previousPosition = selectedPosition
        selectedPosition = position
        // Rebinding the previous row hides its indicator, and rebinding the new one shows it.
        notifyItemChanged(previousPosition)
        notifyItemChanged(position)
    }

    fun selectHeaderFor(adapterPosition: Int) {
        if (lastPosition == adapterPosition) return
        lastPosition = adapterPosition
        var newHeaderPosition = selectedPosition
        // Example: with headers spanning [0,5) and [5,9), adapterPosition 6 gives index 1. A
        // position no range covers leaves the selection as it is, and where ranges overlap the
        // last match wins.
        items.forEachIndexed { index, item ->
            if ((adapterPosition >= item.startPosition) && (adapterPosition < item.endPosition)) {
                newHeaderPosition = index
            }
        }
        setSelectedPosition(newHeaderPosition)
    }

    private class HeaderDiffCallback(
        oldList: List<SortingHeaderItemData>,
        newList: List<SortingHeaderItemData>
    ) : ListDiffCallback<SortingHeaderItemData>(oldList, newList) {

        override fun isItemSame(
            oldItem: SortingHeaderItemData,
            newItem: SortingHeaderItemData
        ): Boolean {
            // Rows count as the same item when their titles match, even if their ranges changed.
            return oldItem.headerTitle == newItem.headerTitle
        }
    }
}
