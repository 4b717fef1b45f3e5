/*
 * Shows a browse list of headers, artist rows and spacers. It keeps its own copy of the Sections
 * and replaces it through submitList, which diffs old against new with ArtistDiffCallback. Each
 * Section's type ordinal becomes the RecyclerView view type, which is turned back into a
 * BrowseItemType to pick the holder. Binding goes through ArtistRowBinder.
 */
package browse.artists

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HeaderItemBinding
import app.ui.binding.SpaceRowSectionBinding
import app.ui.binding.WatchBrowseArtistItemBinding
import app.ui.browse.HeaderViewHolder
import app.ui.browse.SpaceViewHolder
import evdazo.EvdaZoHeaderData
import evdazo.NavDestination
import evdazo.Section

class BrowseArtistAdapter(
    private val listener: ArtistActionListener,
    private val source: NavDestination = NavDestination.MainDestination(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The single backing list: reads, counts and view types all come from it.
     */
    private val itemList: MutableList<Section> = mutableListOf()

    private fun createViewHolder(type: BrowseItemType, parent: ViewGroup): RecyclerView.ViewHolder {
        return when (type) {
            BrowseItemType.Header -> HeaderViewHolder(HeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // Only artist rows get the listener and the source destination, which decides whether
            // the follow button shows.
            BrowseItemType.Artist -> BrowseArtistHolder(WatchBrowseArtistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), listener, source)
            BrowseItemType.Space -> SpaceViewHolder(SpaceRowSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Every created holder must implement ArtistRowBinder, or this cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ArtistRowBinder).bind(itemList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the ordinal from getItemViewType, so the order of Section.type entries must
        // match BrowseItemType. For example, ordinal 1 creates a BrowseArtistHolder.
        return createViewHolder(BrowseItemType.entries[viewType], parent)
    }

    fun submitList(list: List<Section>) {
        // The diff runs before the clear because the callback holds itemList itself, not a copy.
        // It runs synchronously on the calling thread.
        val diffResult = DiffUtil.calculateDiff(ArtistDiffCallback(itemList, list))
        itemList.clear()
        itemList.addAll(list)
        // Updates are dispatched only after itemList holds the new data, so rebinding reads the
        // new rows.
        diffResult.dispatchUpdatesTo(this)
    }

    val items: List<Section>
        get() = itemList.toList()

    /**
     * Returns null for any non-header row. The position must be within range, or the list lookup
     * throws.
     */
    fun titleAt(position: Int): String? {
        val item = itemList[position]
        return if (item is EvdaZoHeaderData) {
            item.titleText
        } else {
            null
        }
    }

    override fun getItemCount() = itemList.size

    override fun getItemViewType(position: Int): Int = itemList[position].type.ordinal
}
