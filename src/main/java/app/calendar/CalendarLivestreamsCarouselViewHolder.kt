/*
 * Shows a horizontal carousel of calendar livestreams inside a section list. The holder owns one
 * nested adapter and a horizontal layout manager, wired up once at construction. Bind replaces the
 * adapter's items from a CalendarLivestreamsData section and returns to the first item, and
 * releaseState empties the adapter.
 */
package app.calendar

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.section2.CalendarLivestreamsData
import app.home.section2.SectionItem
import app.list.StatefulHolder
import app.ui.binding.CalendarEventsCarouselBinding
import design.carousel.BaseViewHolder
import net.bravatec.multiband.R

public class CalendarLivestreamsCarouselViewHolder(
    private val binding: CalendarEventsCarouselBinding,
    private val actions: LivestreamActionListener,
    private val width: Int? = null
) : BaseViewHolder(binding.root), StatefulHolder {

    override val layoutManager: LinearLayoutManager =
        LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

    private val adapter: CalendarLivestreamsAdapter by lazy {
        CalendarLivestreamsAdapter(actions, width)
    }

    init {
        with(binding.recyclerView) {
            layoutManager = this@CalendarLivestreamsCarouselViewHolder.layoutManager
            adapter = this@CalendarLivestreamsCarouselViewHolder.adapter
            // Null disables item change animations when the items are replaced.
            itemAnimator = null
            addItemDecoration(CarouselItemDecoration(binding.root.resources))
        }
    }

    override fun releaseState() = adapter.setItems(listOf())

    override fun bind(item: SectionItem) {
        // Throws IllegalStateException for any other section type.
        check(item is CalendarLivestreamsData)
        adapter.setItems(item.livestreams)
        // Returns to the start so a reused holder doesn't keep the previous section's scroll
        // offset.
        binding.recyclerView.scrollToPosition(0)
    }

    private class CarouselItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

        // Divide the margin since each item is adding half of the total space as padding
        private val marginBetweenItems =
            resources.getDimensionPixelSize(R.dimen.carousel_margin_between_items) / 2

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // For example, a 16px dimension gives 8px per side, so two neighbours end up 16px
            // apart, while the first item has no left offset and the last has no right offset; a
            // single item gets none.
            val isFirstItem = parent.getChildAdapterPosition(view) == 0
            val isLastItem = parent.getChildAdapterPosition(view) == state.itemCount - 1

            outRect.left = if (isFirstItem) 0 else marginBetweenItems
            outRect.right = if (isLastItem) 0 else marginBetweenItems
        }
    }
}
