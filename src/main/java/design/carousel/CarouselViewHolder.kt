/*
 * Shows a horizontal carousel of years inside a section list. At construction the holder wires its
 * RecyclerView with a horizontal LinearLayoutManager, a lazily created YearAdapter and a spacing
 * decoration. bind then replaces the adapter's items with the years of a YearsCarouselData, and
 * releaseState clears them.
 */
package design.carousel

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.section2.SectionItem
import app.home.section2.YearsCarouselData
import app.list.StatefulHolder
import app.ui.binding.CarouselItemBinding
import net.bravatec.multiband.R
import ui.year.YearAdapter
import ui.year.YearClickListener

/**
 * takes the carousel layout,
 * initializes the recyclerView,
 * sets the margins between the items
 */
class CarouselViewHolder(
    binding: CarouselItemBinding,
    listener: YearClickListener,
    limit: Int? = null
) : BaseViewHolder(binding.root), StatefulHolder {
    override val layoutManager: LinearLayoutManager =
        LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

    private val adapter: YearAdapter by lazy { YearAdapter(listener, limit) }


    init {
        binding.recyclerView.apply {
            layoutManager = this@CarouselViewHolder.layoutManager
            adapter = this@CarouselViewHolder.adapter
            // With the animator removed, swapping whole lists in bind and releaseState shows no
            // item animations.
            itemAnimator = null
            addItemDecoration(ItemSpacingDecoration(binding.root.resources))
        }

    }

    // each time that bind is called, we get a new set of items
    override fun bind(item: SectionItem) {
        // Any SectionItem other than YearsCarouselData throws IllegalStateException.
        check(item is YearsCarouselData)
        adapter.setItems(item.years)
    }

    override fun releaseState() {
        // force a submission of "emptyList()" in order to forget about previously loaded items
        adapter.setItems(emptyList())
    }

    private class ItemSpacingDecoration(
        resources: Resources
    ) : RecyclerView.ItemDecoration() {

        /**
         * Half the margin goes on each side, so two neighbours leave the full margin between them:
         * a 16px margin gives 8px per side.
         */
        private val spacing = resources.getDimensionPixelSize(R.dimen.carousel_margin_between_items) / 2
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val isFirst = parent.getChildAdapterPosition(view) == 0
            val isLast = parent.getChildAdapterPosition(view) == state.itemCount - 1
            // The outer edges get no inset, and a single item gets neither side.
            outRect.left = if (isFirst) 0 else spacing
            outRect.right = if (isLast) 0 else spacing
        }
    }

}
