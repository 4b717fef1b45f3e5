/*
 * Shows top songs as song rows. Each row inflates a song-row binding into a TopSongViewHolder that
 * shares the one listener. Binding hands each holder both its item and the adapter's whole items
 * list, and list changes are diffed by track id.
 */
package topsong

import android.view.LayoutInflater
import android.view.ViewGroup
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import app.ui.binding.ArtistPageSongRowBinding

/**
 * RecyclerView Adapter for top songs list.
 */
class TopSongAdapter(
    private val listener: TopSongListener
) : BaseListAdapter<TopSongData, TopSongViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopSongViewHolder {
        val binding = ArtistPageSongRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TopSongViewHolder(binding, listener)
    }

    override fun bindItem(holder: TopSongViewHolder, item: TopSongData) {
        // The full items list goes along so a click can give the listener the tapped song and the
        // list it came from.
        holder.bind(item, items)
    }

    override fun calculateDiff(oldList: List<TopSongData>, newList: List<TopSongData>): ListDiffCallback<TopSongData> {
        return DiffCallback(oldList, newList)
    }

    private class DiffCallback(
        oldList: List<TopSongData>,
        newList: List<TopSongData>
    ) : ListDiffCallback<TopSongData>(oldList, newList) {
        override fun isItemSame(oldItem: TopSongData, newItem: TopSongData): Boolean {
            // Rows count as the same item when their track ids match, even if title, subtitle or
            // policy changed.
            return oldItem.track.id == newItem.track.id
        }
    }
}
