package app.ui

import androidx.recyclerview.widget.RecyclerView
import app.gridcontainer.GridContainerData
import app.gridcontainer.GridContainerSpaceData
import app.gridcontainer2.ItemBinder
import app.home.section2.SpaceSize
import app.library.playlist.MyPlaylistSpaceData
import app.library.playlist.PlaylistItem
import app.melrenia.Item
import app.melrenia.MelreNiaSpaceData
import app.purchased.PurchasedData
import app.purchased.PurchasedSpaceData
import app.ui.binding.SpaceRowSectionBinding
import app.ui.rows.RowBinder
import callbacks2.EventReceiver
import downloads.DownloadsItem
import downloads.DownloadsSpaceData
import events.DataListener

/**
 * Empty spacer row of the library lists (downloads, purchases, grid containers, watch by artist):
 * its height is the bound item's SpaceSize. Each list binds it through its own row interface.
 */
class SpaceViewHolder(
    private val binding: SpaceRowSectionBinding
) : RecyclerView.ViewHolder(binding.root), RowBinder, ItemBinder, app.purchased.holder.ItemBinder, EventReceiver,
    DataListener {

    private fun setSpace(spaceSize: SpaceSize) {
        // Holders are recycled, so the height is set again on every bind.
        binding.rootView.layoutParams = binding.rootView.layoutParams.apply {
            height = binding.root.resources.getDimensionPixelSize(spaceSize.spaceResId)
        }
    }

    override fun bind3(item: Item) = setSpace((item as MelreNiaSpaceData).spaceSize)

    override fun bind(item: GridContainerData) = setSpace((item as GridContainerSpaceData).spaceSize)

    override fun bind(data: PurchasedData) = setSpace((data as PurchasedSpaceData).spaceSize)

    override fun onEvent(event: DownloadsItem) = setSpace((event as DownloadsSpaceData).spaceSize)

    override fun onData(data: PlaylistItem) = setSpace((data as MyPlaylistSpaceData).spaceSize)
}
