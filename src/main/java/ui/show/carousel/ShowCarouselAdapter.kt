/*
 * Adapter for a carousel of show items. submitItems diffs the new list against the held one by
 * key, replaces the contents and dispatches the changes. Each view holder is inflated with an
 * optional fixed width and minimum title height. Every bind forwards the same selected track and
 * listener to ShowItemViewHolder.
 */
package ui.show.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.artist.container.DefaultContainerData
import app.ui.binding.HomeShowItemBinding
import tracks.CarouselTrack

class ShowCarouselAdapter(
    private val listener: ShowCarouselListener,
    private val selectedTrack: CarouselTrack?,
    private val fixedWidth: Int? = null,
    private val fixedHeight: Int? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The only data source for getItemCount and onBindViewHolder. It is mutated only in
     * submitItems.
     */
    private val items = mutableListOf<DefaultContainerData>()

    fun submitItems(newItems: List<DefaultContainerData>) {
        // The callback keeps a reference to this same mutable list, so the diff must be fully
        // computed before the list is cleared below.
        val diffResult = DiffUtil.calculateDiff(ShowItemDiffCallback(items, newItems))
        items.clear()
        items.addAll(newItems)
        // Dispatched after the swap so that binds triggered by the updates read the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding =
            HomeShowItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        // Overrides the inflated layout's width in pixels. When no width is given, the layout's
        // own width stays.
        fixedWidth?.let { width -> binding.itemView.layoutParams.width = width }
        fixedHeight?.let { height -> binding.showView.titlesLayout.minimumHeight = height }
        return ShowItemViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as ShowItemViewHolder).bind(
            item = items[position],
            selectedTrack = selectedTrack,
            listener = listener,
        )
    }
}
