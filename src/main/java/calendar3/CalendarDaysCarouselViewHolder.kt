/*
 * Shows a horizontal row of calendar days inside a section carousel. bind accepts only
 * CalendarItemsData, pushes its items into a lazily built CalendarDaysAdapter and hides the inner
 * list when there are no items. The init block connects the layout manager, the adapter and the
 * spacing decoration once per holder, and releaseState empties the adapter.
 */
package calendar3

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import design.carousel.BaseViewHolder
import app.ui.binding.CalendarDaysCarouselBinding
import app.list.StatefulHolder
import net.bravatec.multiband.R
import app.home.section2.CalendarItemsData
import app.home.section2.SectionItem

public class CalendarDaysCarouselViewHolder(
    private val binding: CalendarDaysCarouselBinding,
    private val listener: OnDayClickListener,
) : BaseViewHolder(binding.root), StatefulHolder {

    override fun bind(data: SectionItem) {
        // Throws IllegalStateException for any other section type. It also smart-casts data so
        // items is reachable.
        check(data is CalendarItemsData)
        adapter.setItems(data.items)
        // GONE rather than INVISIBLE, so an empty day list takes up no space.
        binding.recyclerView.visibility = if (data.items.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Keep this above the init block: Kotlin runs initializers in the order they are declared, and
     * init reads this value.
     */
    override val layoutManager = LinearLayoutManager(
        binding.root.context,
        RecyclerView.HORIZONTAL,
        false
    )

    /**
     * The init block is the first place that reads this, so the adapter is in fact created while
     * the holder is being built.
     */
    private val adapter: CalendarDaysAdapter by lazy {
        CalendarDaysAdapter(listener)
    }

    init {
        binding.recyclerView.apply {
            layoutManager = this@CalendarDaysCarouselViewHolder.layoutManager
            adapter = this@CalendarDaysCarouselViewHolder.adapter
            // Setting itemAnimator to null turns off item change animations, so refreshed days are
            // redrawn without them.
            itemAnimator = null
            addItemDecoration(SpacingDecoration(binding.root.resources))
        }
    }

    override fun releaseState() {
        adapter.setItems(emptyList())
    }

    // Half the item margin on each side, none at the outer edges of the list.
    private class SpacingDecoration(
        resources: Resources,
    ) : RecyclerView.ItemDecoration() {

        /**
         * A 16 px margin gives 8 px on each side, so two neighbouring items add up to the full 16
         * px between them.
         */
        private val spacing = resources.getDimensionPixelSize(
            R.dimen.carousel_margin_between_items
        ) / 2

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            val isFirstItem = parent.getChildAdapterPosition(view) == 0
            val isLastItem = parent.getChildAdapterPosition(view) == state.itemCount - 1

            // With three items and 8 px spacing, item 0 gets 0 left and 8 right, item 1 gets 8 and
            // 8, and item 2 gets 8 and 0; a single item gets 0 on both sides.
            outRect.left = if (isFirstItem) 0 else spacing
            outRect.right = if (isLastItem) 0 else spacing
        }
    }
}
