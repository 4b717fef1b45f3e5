/*
 * RecyclerView adapter for a grid of header, artist and show-more rows. Each row's view type is
 * the ordinal of the TelbeTraViewType from its getViewType, and onCreateViewHolder maps that
 * ordinal back to choose the holder. Binding casts every holder to FavoriteItemBinder. setItems
 * diffs the new list against the current one before replacing it, and getSpanSize tells a grid
 * layout how many columns each row takes.
 */
package telbetra

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.personalization.holder.FavoriteHeaderViewHolder
import app.personalization.holder.FavoriteItemBinder
import app.personalization.holder.TelbeTraArtistsViewHolder
import app.ui.binding.TelbeTraArtistsLayoutBinding
import app.ui.binding.TelbeTraHeaderBinding
import app.ui.binding.ShowMoreItemBinding
import app.ui.viewholder2.ClickableViewHolder

class TelbeTraAdapter(private val listener: TelbeTraListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list and changes it only through setItems.
     */
    private val items: MutableList<TelbeTraItem> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FavoriteItemBinder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the ordinal produced by getItemViewType, so entries[viewType] returns the
        // same enum constant.
        return createHolder(TelbeTraViewType.entries[viewType], parent)
    }

    private fun createHolder(viewType: TelbeTraViewType, parent: ViewGroup): RecyclerView.ViewHolder {
        return when (viewType) {
            TelbeTraViewType.Header -> FavoriteHeaderViewHolder(
                TelbeTraHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

            // Only artist and show-more holders get the listener, so header rows have no click
            // handling here.
            TelbeTraViewType.Artist -> TelbeTraArtistsViewHolder(
                TelbeTraArtistsLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )

            TelbeTraViewType.ShowMore -> ClickableViewHolder(
                ShowMoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType().ordinal
    }

    fun setItems(newItems: List<TelbeTraItem>) {
        // The callback reads the same items object that is cleared next, so the diff has to be
        // computed first, while it still holds the old rows.
        val diffResult = DiffUtil.calculateDiff(TelbeTraDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        // Updates are dispatched only after items holds the new rows, so the rebinds that follow
        // read the new contents.
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Artists take artistSpan (1) and every other row takes headerSpan (3), so one header is as
     * wide as three artists.
     */
    fun getSpanSize(position: Int): Int {
        return when (items[position]) {
            is TelbeTraArtistData -> TelbeTraSpans.artistSpan
            else -> TelbeTraSpans.headerSpan
        }
    }
}
