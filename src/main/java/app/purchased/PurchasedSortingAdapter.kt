/*
 * Shows the fixed top part of the purchased screen, made of a large title, the sort selector and
 * spacing, through BaseListAdapter. getItemViewType reads the row's PurchasedItemType ordinal from
 * items, onCreateViewHolder builds the matching holder, and bindItem hands the row to that holder
 * through ItemBinder. SortingDiffCallback decides which rows count as the same across list
 * updates.
 */
package app.purchased

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import app.purchased.holder.ItemBinder
import app.purchased.holder.PurchasedTitleViewHolder
import app.sort.ui.SortOptionViewHolder
import app.ui.SpaceViewHolder
import app.ui.binding.LargeHeaderItemBinding
import app.ui.binding.SortBySelectorBinding
import app.ui.binding.SpaceRowSectionBinding

class PurchasedSortingAdapter(
    private val listener: PurchasedActions
) : BaseListAdapter<PurchasedData, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only Header, SortingOption and Space rows are expected in this list; any other type
        // throws.
        return when (PurchasedItemType.values()[viewType]) {
            PurchasedItemType.Header -> PurchasedTitleViewHolder(
                LargeHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            PurchasedItemType.SortingOption -> SortOptionViewHolder(
                SortBySelectorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), listener
            )

            PurchasedItemType.Space -> SpaceViewHolder(
                SpaceRowSectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Unexpected view type $viewType")
        }
    }

    override fun calculateDiff(
        oldList: List<PurchasedData>,
        newList: List<PurchasedData>
    ): ListDiffCallback<PurchasedData> {
        // A new callback is built for each old and new list pair that the base adapter compares.
        return SortingDiffCallback(oldList, newList)
    }

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        item: PurchasedData
    ) {
        // Throws IllegalStateException if a holder does not implement ItemBinder.
        check(holder is ItemBinder)
        holder.bind(item)
    }

    private class SortingDiffCallback(
        oldList: List<PurchasedData>,
        newList: List<PurchasedData>
    ) : ListDiffCallback<PurchasedData>(oldList, newList) {
        override fun isItemSame(
            oldItem: PurchasedData,
            newItem: PurchasedData
        ): Boolean {
            // Header rows fall through to false, so a header never counts as the same item as an
            // earlier one.
            return when {
                oldItem is PurchasedSpaceData && newItem is PurchasedSpaceData -> {
                    // Spacers are the same item only when their sizes match.
                    oldItem.spaceSize == newItem.spaceSize
                }

                oldItem is PurchasedSortingByData && newItem is PurchasedSortingByData -> {
                    // Sort selectors are the same item when they hold the same option.
                    oldItem.option == newItem.option
                }

                else -> false
            }
        }

    }

    /**
     * Reads items directly, so position must lie within the current list.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type().ordinal
    }
}
