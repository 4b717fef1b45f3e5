/*
 * Renders the library rows in an adapter. getItemViewType turns each item into a LibraryItemType
 * ordinal, and onCreateViewHolder maps that ordinal back to a type and inflates the matching
 * binding and holder. bindItem then hands the item to that holder. The shared listener goes to
 * every holder except the spacer, and spanCount goes only to the livestream carousel. Factory
 * supplies the identity check used when old and new lists are diffed.
 */
package app.library.item

import android.view.LayoutInflater
import android.view.ViewGroup
import app.browse2.EventData
import app.list.ListDiffCallback
import app.list.StateRestoringAdapter
import app.ui.binding.CarouselItemBinding
import app.ui.binding.HeaderItemBinding
import app.ui.binding.ItemNavigationTileBinding
import app.ui.binding.SpaceRowSectionBinding
import elnorix.BaseViewHolder
import elnorix.HeaderViewHolder
import elnorix.IconTextViewHolder
import elnorix.MyLivestreamsViewHolder
import elnorix.SpacerViewHolder

class MyLibraryAdapter(
    private val containerDeps: LibraryItemListener,
    private val spanCount: Int,
) : StateRestoringAdapter<LibraryItem, BaseViewHolder>() {

    override fun calculateDiff(
        oldList: List<LibraryItem>,
        newList: List<LibraryItem>
    ): ListDiffCallback<LibraryItem> {
        return Factory(oldList, newList)
    }

    override fun bindItem(
        holder: BaseViewHolder,
        item: LibraryItem
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        group: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // viewType is the ordinal from getItemViewType, so indexing values() recovers the same
        // constant. For example, a HeaderData row gives ordinal 2, which maps back to Header.
        val itemType = LibraryItemType.values()[viewType]
        return when (itemType) {
            // Each branch inflates with attachToParent false, leaving attachment of the view to
            // the RecyclerView.
            LibraryItemType.NavigationTile -> IconTextViewHolder(
                ItemNavigationTileBinding.inflate(
                    LayoutInflater.from(group.context),
                    group,
                    false
                ), containerDeps)
            LibraryItemType.MyLivestreams -> MyLivestreamsViewHolder(
                CarouselItemBinding.inflate(
                    LayoutInflater.from(group.context),
                    group,
                    false
                ), spanCount, containerDeps)
            LibraryItemType.Header -> HeaderViewHolder(
                HeaderItemBinding.inflate(
                    LayoutInflater.from(group.context),
                    group,
                    false
                ), containerDeps)
            LibraryItemType.Space -> SpacerViewHolder(
                SpaceRowSectionBinding.inflate(
                    LayoutInflater.from(group.context),
                    group,
                    false
                ))
        }
    }

    override fun getItemViewType(position: Int): Int {
        val libraryItem = items[position]
        return itemTypeOf(libraryItem).ordinal
    }

    private class Factory(
        oldList: List<LibraryItem>,
        newList: List<LibraryItem>
    ) : ListDiffCallback<LibraryItem>(oldList, newList) {

        /**
         * Tiles match by title resource, headers by section and spacers by size, while rows of
         * different kinds never match.
         */
        override fun isItemSame(
            oldItem: LibraryItem,
            newItem: LibraryItem
        ): Boolean {
            return when {
                oldItem is NavigationTileData && newItem is NavigationTileData ->
                    oldItem.titleResId == newItem.titleResId
                oldItem is HeaderData && newItem is HeaderData ->
                    oldItem.section == newItem.section
                oldItem is SpaceData && newItem is SpaceData ->
                    oldItem.size == newItem.size
                // The size check comes first because zip stops at the shorter list. Without it, 3
                // events against 4 would compare only the first 3 pairs and could report a match.
                oldItem is MyLivestreamsData && newItem is MyLivestreamsData ->
                    oldItem.list.size == newItem.list.size
                        && oldItem.list.zip(newItem.list).all { isTrackSame(it.first, it.second) }
                else -> false
            }
        }

        /**
         * Only id, live state, buy and watch flags, and status are compared. A change limited to
         * other EventData fields leaves the carousel counted as the same entry.
         */
        private fun isTrackSame(old: EventData, new: EventData): Boolean {
            return old.id == new.id
                    && old.isLive == new.isLive
                    && old.canBuy == new.canBuy
                    && old.canWatch == new.canWatch
                    && old.status == new.status
        }
    }
}
