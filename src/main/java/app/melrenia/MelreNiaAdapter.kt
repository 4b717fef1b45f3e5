/*
 * Feeds a RecyclerView a flat list of Item rows. setItems replaces the list, getItemViewType turns
 * each row into a ViewType ordinal, onCreateViewHolder turns that ordinal back into a ViewType to
 * build a holder, and onBindViewHolder hands the row to that holder as a RowBinder. Every holder
 * except the Space and Title ones gets the shared VideoPlayerView listener. The sorting-header
 * holder is cached between creations until resetSortingHeaderHolder clears it.
 */
package app.melrenia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sort.ui.SortOptionViewHolder
import app.ui.HeaderViewHolder
import app.ui.SpaceViewHolder
import app.ui.binding.ArtistPageContainerRowBinding
import app.ui.binding.CarouselItemBinding
import app.ui.binding.HeaderItemBinding
import app.ui.binding.SortBySelectorBinding
import app.ui.binding.SortingHeaderBinding
import app.ui.binding.SpaceRowSectionBinding
import app.ui.binding.MelreNiaTitleRowBinding
import app.ui.rows.RowBinder
import app.ui.rows.RowViewHolder
import app.video.VideoHolder
import app.video.view.VideoPlayerView
import carousel.CarouselViewHolder
import ui.carousel2.EventCarouselHolder
import sorting.header.SortingHeaderContainerViewHolder

/**
 * upcomingLimit and recentLimit are only forwarded to the two carousel holders, and a null limit
 * is passed on unchanged.
 */
class MelreNiaAdapter(private val listener: VideoPlayerView, private val upcomingLimit: Int? = null, private val recentLimit: Int? = null) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Item>()
    private var sortingHeaderHolder: SortingHeaderContainerViewHolder? = null

    /**
     * Stored by setItems and returned by getSortPosition; nothing else in the adapter reads it.
     */
    private var sortPosition = 0

    private fun createViewHolder(viewType: ViewType, parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.Header -> HeaderViewHolder(HeaderItemBinding.inflate(layoutInflater, parent, false), listener)
            ViewType.UpcomingEventsCarousel -> EventCarouselHolder(CarouselItemBinding.inflate(layoutInflater, parent, false), listener, upcomingLimit)
            ViewType.RecentLivestreamsCarousel -> CarouselViewHolder(CarouselItemBinding.inflate(layoutInflater, parent, false), listener, recentLimit)
            ViewType.Space -> SpaceViewHolder(SpaceRowSectionBinding.inflate(layoutInflater, parent, false))
            // Returns the cached holder when one exists instead of inflating a new layout.
            ViewType.SortingHeader -> getOrCreateSortingHeaderHolder(parent)
            ViewType.ArtistVideo -> VideoHolder(ArtistPageContainerRowBinding.inflate(layoutInflater, parent, false), listener)
            ViewType.SortBySelector -> SortOptionViewHolder(SortBySelectorBinding.inflate(layoutInflater, parent, false), listener)
            ViewType.Title -> RowViewHolder(MelreNiaTitleRowBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inverse of getItemViewType: 5 yields ArtistVideo. A value outside the enum's range
        // throws IndexOutOfBoundsException.
        return createViewHolder(ViewType.entries[viewType], parent)
    }

    /**
     * Every holder built in createViewHolder must implement RowBinder, or this cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RowBinder).bind3(items[position])
    }

    fun setItems(items: List<Item>, sortPosition: Int) {
        // Old rows are dropped first, and the given rows are copied in, so later changes to the
        // caller's list do not show here.
        clearItems()
        this.items.addAll(items)
        this.sortPosition = sortPosition
        // No diff is computed, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Does not notify the RecyclerView; setItems notifies after refilling.
     */
    fun clearItems() {
        items.clear()
    }

    /**
     * After this, the next SortingHeader creation inflates a fresh holder.
     */
    fun resetSortingHeaderHolder() {
        sortingHeaderHolder = null
    }

    fun getSortPosition(): Int = sortPosition

    override fun getItemViewType(position: Int): Int {
        // For example, a MelreNiaTitleData row returns Title.ordinal, which is 7.
        return items[position].getViewType().ordinal
    }

    // The sorting header holder is created once and reused until reset
    fun getOrCreateSortingHeaderHolder(parent: ViewGroup): SortingHeaderContainerViewHolder {
        return if (sortingHeaderHolder == null) {
            val binding = SortingHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // `also` stores the new holder so later calls reuse it.
            SortingHeaderContainerViewHolder(binding, listener).also { sortingHeaderHolder = it }
        } else {
            sortingHeaderHolder!!
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
