/*
 * Binds one horizontal carousel row to a list of show items. On each event it casts the item to
 * the carousel data and builds a fresh ShowCarouselAdapter. It hands that adapter the item list,
 * the listener, the optional fixed width and a density-scaled size.
 */
package ui.show.carousel

import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks2.EventReceiver
import app.ui.binding.CarouselItemBinding
import downloads.DownloadsItem
import downloads.DownloadsReleasesCarouselData as DownloadsReleasesCarousel

class CarouselRowViewHolder(
    private val binding: CarouselItemBinding,
    private val listener: ShowCarouselListener,
    private val fixedWidth: Int? = null,
    recycledViewPool: RecyclerView.RecycledViewPool? = null,
) : RecyclerView.ViewHolder(binding.root),
    EventReceiver {
    /**
     * 84 dp converted to pixels for the current screen density. It is passed as the adapter's
     * fourth argument, fixedHeight, where it becomes the minimum height of each item's titles
     * layout.
     */
    val itemWidth: Int =
        TypedValue
            .applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                84f,
                binding.root.context.resources.displayMetrics,
            ).toInt()

    private lateinit var adapter: ShowCarouselAdapter

    init {
        // The shared pool and a horizontal layout manager that recycles children on detach are set
        // only when a pool is supplied. Without a pool, the layout manager comes from the layout.
        recycledViewPool?.let { pool ->
            binding.recyclerView.setRecycledViewPool(pool)
            binding.recyclerView.setLayoutManager(
                LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false).apply {
                    setRecycleChildrenOnDetach(true)
                },
            )
        }
    }

    override fun onEvent(event: DownloadsItem) {
        // Throws ClassCastException if the event is any other DownloadsItem subtype.
        val carouselItem = event as DownloadsReleasesCarousel
        // Each event creates a new adapter with an empty list, so the diff in submitItems reports
        // every item as an insertion.
        adapter = ShowCarouselAdapter(listener, null, fixedWidth, itemWidth)
        binding.recyclerView.adapter = adapter
        adapter.submitItems(carouselItem.list)
    }
}
