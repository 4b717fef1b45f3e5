/*
 * Shows the playlist library as a mixed list of playlist covers, spacers and a sort selector. Each
 * row's PlaylistType ordinal serves as its view type and is mapped back to a holder kind when rows
 * are created. Binding then hands the row item to the holder as a DataListener. setItems replaces
 * the whole list, while updateDownloadProgress changes progress in place and redraws only the rows
 * it touched.
 */
package app.library.playlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.myplaylists.MyPlaylistsListener
import app.sort.ui.SortOptionViewHolder
import app.ui.SpaceViewHolder
import app.ui.binding.CoverRowSectionBinding
import app.ui.binding.SortBySelectorBinding
import app.ui.binding.SpaceRowSectionBinding
import app.ui.covers.CoverDataViewHolder
import events.DataListener

class PlaylistsAdapter(private val listener: MyPlaylistsListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<PlaylistItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getType().ordinal
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType: an ordinal of 1 becomes PlaylistType.Space and yields a
        // SpaceViewHolder.
        return createViewHolderForType(PlaylistType.values()[viewType], group)
    }

    private fun createViewHolderForType(itemType: PlaylistType, group: ViewGroup): RecyclerView.ViewHolder {
        return when (itemType) {
            PlaylistType.Playlist -> CoverDataViewHolder(
                CoverRowSectionBinding.inflate(
                    LayoutInflater.from(
                        group.context
                    ),
                    group,
                    false
                ),
                listener
            )

            PlaylistType.Space -> SpaceViewHolder(
                SpaceRowSectionBinding.inflate(
                    LayoutInflater.from(group.context),
                    group,
                    false
                )
            )

            PlaylistType.SortBySelector -> SortOptionViewHolder(
                SortBySelectorBinding.inflate(
                    LayoutInflater.from(group.context),
                    group,
                    false
                ), listener
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder built above must implement DataListener, otherwise this cast throws
        // ClassCastException when the row is bound.
        @Suppress("UNCHECKED_CAST")
        (holder as DataListener).onData(items[position])
    }

    fun getItems(): List<PlaylistItem> {
        // Returns a copy, so callers cannot alter the adapter's own list.
        return items.toList()
    }

    fun setItems(items: List<PlaylistItem>) {
        this.items.clear()
        this.items.addAll(items)
        // Redraws every row, since no diff is computed between the old and new items.
        notifyDataSetChanged()
    }

    fun updateDownloadProgress(containerId: String, updatedProgressPercent: Int) {
        // Checks every playlist row with a matching containerId. If the stored progress is 40, an
        // update to 40 does nothing, while an update to 55 stores 55 and redraws that row.
        items.forEachIndexed { index, item ->
            if (item is MyPlaylistItemData) {
                if (item.coverData.containerId == containerId) {
                    //make sure it is not the same progress percent so that we do not call s() unnecessarily for no change
                    if (item.coverData.downloadProgress != updatedProgressPercent) {
                        item.coverData.downloadProgress = updatedProgressPercent
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }
}
