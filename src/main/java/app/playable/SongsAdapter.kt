/*
 * Shows the sectioned list in a RecyclerView, choosing a header row or a song row for each item
 * and letting each holder bind it. The whole list is replaced through setItems.
 */
package app.playable

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BrowseHeaderRowSectionBinding
import app.ui.binding.SongRowSectionBinding
import ui.loading.LoadingBindable

internal class SongsAdapter(
    private val itemClickListener: (SongsData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<PlayableItem>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions out of range and holders that are not LoadingBindable are skipped.
        items.getOrNull(position)?.let { (holder as? LoadingBindable)?.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType is an ordinal from getItemViewType, mapped back to its enum value.
        return when (ViewType.values()[viewType]) {
            ViewType.Header -> BrowseHeaderRowSectionBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let(::HeaderViewHolder)

            ViewType.Item -> SongRowSectionBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
                .let { SongViewHolder(it, itemClickListener) }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return if (item != null) {
            // isAvailable() is true only for SectionHeader, so it selects the header layout, and
            // songs get the item layout.
            if (item.isAvailable()) ViewType.Header.ordinal else ViewType.Item.ordinal
        } else {
            super.getItemViewType(position)
        }
    }

    fun getTitleAt(position: Int): String? {
        val item = items.getOrNull(position)
        // It returns the header title at that position, or null for songs and out-of-range
        // positions.
        return if (item?.isAvailable() == true) item.title else null
    }

    fun setItems(newItems: List<PlayableItem>) {
        items.clear()
        items.addAll(newItems)
        // Every row is rebound, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    private enum class ViewType { Header, Item }
}
