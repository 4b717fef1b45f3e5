/*
 * Hosts the header row inside a list item and builds one SortingHeaderAdapter per holder, reusing
 * it on every bind. Each of the three bind entry points casts its item to a sorting-header subtype
 * and hands that subtype's list to bindHeaders. bindHeaders attaches a horizontal layout manager
 * and the adapter, then replaces the items.
 */
package sorting.header

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.artist.availabletoyou.AvailableToYouItem
import app.artist.availabletoyou.AvailableToYouSortingHeaderData
import app.gridcontainer.GridContainerData
import app.gridcontainer.GridContainerSortingHeaderData
import app.gridcontainer2.ItemBinder
import app.ui.binding.SortingHeaderBinding
import app.ui.rows.RowBinder
import viewholder.ViewHolderListener
import app.melrenia.Item
import app.melrenia.MelreNiaSortingHeaderData

class SortingHeaderContainerViewHolder(
    val binding: SortingHeaderBinding,
    val listener: SortingHeaderListener,
) : RecyclerView.ViewHolder(binding.root), RowBinder, ViewHolderListener, ItemBinder {
    /**
     * Kept across binds, so its selected index is not reset when new items arrive.
     */
    val adapter: SortingHeaderAdapter = SortingHeaderAdapter(listener)

    private fun bindHeaders(list: List<SortingHeaderItemData>) {
        binding.rvHeader.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvHeader.adapter = adapter
        adapter.setItems(list)
    }

    override fun bind3(item: Item) {
        // The cast throws ClassCastException for any other subtype; after it, the item is
        // smart-cast so its list can be read.
        item as MelreNiaSortingHeaderData
        bindHeaders(item.list)
    }

    override fun bind(item: GridContainerData) {
        item as GridContainerSortingHeaderData
        bindHeaders(item.list)
    }

    override fun bind(item: AvailableToYouItem) {
        item as AvailableToYouSortingHeaderData
        bindHeaders(item.list)
    }
}
