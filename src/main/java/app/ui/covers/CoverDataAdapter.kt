package app.ui.covers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.list.ListDiffCallback
import app.ui.binding.CoverRowSectionBinding
import ui.loading.GenericLoadingAdapter

class CoverDataAdapter(
    private val actionListener: CoverActionHandler,
) : GenericLoadingAdapter<CoverContainerData>() {
    /**
     * When set, the next submitItems replaces the list instead of appending to it.
     */
    private var clearOnNextSubmit = false

    override fun createDataViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = CoverRowSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CoverDataViewHolder(binding, actionListener)
    }

    fun submitItems(newItems: List<CoverContainerData>) {
        // Runs before items changes, comparing the current list with the resulting list.
        val result = DiffUtil.calculateDiff(
            CoverDiffCallback(innerItems, if (clearOnNextSubmit) newItems else innerItems + newItems)
        )
        if (clearOnNextSubmit) {
            clearOnNextSubmit = false
            innerItems.clear()
        }
        innerItems.addAll(newItems)
        result.dispatchUpdatesTo(this)
    }

    fun clearItems() {
        innerItems.clear()
        // Full refresh; also cancels any pending clear.
        notifyDataSetChanged()
        clearOnNextSubmit = false
    }

    fun markClearPending() {
        // Defers the clear so current rows stay visible until the next submitItems arrives.
        clearOnNextSubmit = true
    }

    private class CoverDiffCallback(
        oldItems: List<CoverContainerData>,
        newItems: List<CoverContainerData>,
    ) : ListDiffCallback<CoverContainerData>(oldItems, newItems) {
        /**
         * Uses CoverContainerData.equals: the same id, title and subtitle count as the same item.
         */
        override fun isItemSame(
            oldItem: CoverContainerData,
            newItem: CoverContainerData,
        ): Boolean = oldItem == newItem
    }
}
