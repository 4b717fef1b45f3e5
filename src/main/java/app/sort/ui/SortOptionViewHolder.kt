/*
 * One view holder draws the sort-by row in several different lists. Each bind method receives that
 * list's item, casts it to the list's sort-selector type and hands a title to bindTitle. bindTitle
 * puts the title into the sort_by string and forwards row clicks to the shared listener.
 */
package app.sort.ui

import androidx.recyclerview.widget.RecyclerView
import app.artist.availabletoyou.AvailableToYouItem
import app.artist.availabletoyou.AvailableToYouSortBySelectorData
import viewholder.ViewHolderListener
import events.DataListener
import app.gridcontainer.GridContainerData
import app.gridcontainer.GridContainerSortBySelectorData
import app.gridcontainer2.ItemBinder
import app.library.playlist.PlaylistItem
import app.library.playlist.MyPlaylistSortBySelectorData
import app.purchased.PurchasedData
import app.purchased.PurchasedSortingByData
import app.purchased.holder.ItemBinder as PurchasedItemBinder
import app.ui.binding.SortBySelectorBinding
import app.ui.rows.RowBinder
import app.melrenia.Item
import app.melrenia.MelreNiaSortBySelectorData
import net.bravatec.multiband.R

class SortOptionViewHolder(
    private val binding: SortBySelectorBinding,
    private val listener: SortOptionClickListener
) : RecyclerView.ViewHolder(binding.root),
    RowBinder,
    DataListener,
    ItemBinder,
    ViewHolderListener,
    PurchasedItemBinder {

    private fun bindTitle(title: String) {
        binding.tvTitle.text = binding.root.context.getString(R.string.sort_by, title)
        // This is set on every bind and replaces the previous click handler on the reused row
        // view.
        binding.root.setOnClickListener { v -> listener.onClick(v) }
    }

    /**
     * Each cast throws ClassCastException if the list passes any item other than its sort-selector
     * type.
     */
    override fun bind3(item: Item) = bindTitle((item as MelreNiaSortBySelectorData).title)

    override fun bind(item: GridContainerData) = bindTitle((item as GridContainerSortBySelectorData).title)

    override fun onData(item: PlaylistItem) = bindTitle((item as MyPlaylistSortBySelectorData).title)

    override fun bind(item: AvailableToYouItem) = bindTitle((item as AvailableToYouSortBySelectorData).title)

    override fun bind(item: PurchasedData) {
        // Purchased options carry a string resource id instead of text, so the title is resolved
        // first.
        val purchasedSortingByData = item as PurchasedSortingByData
        bindTitle(
            binding.root.resources.getString(
                purchasedSortingByData.option.titleResId
            )
        )
    }
}
