/*
 * Shows a section's releases as a horizontal carousel and tints the row with the section's
 * background color. Construction wires the layout manager, the ReleaseAdapter and a spacing
 * decoration. bind type-checks the item, replaces the adapter's list and then applies colors from
 * the section options. releaseState empties the adapter's list.
 */
package design.carousel

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CarouselItemBinding
import app.android.ext.ColorResolver
import app.list.StatefulHolder
import net.bravatec.multiband.R
import app.release.ReleaseAdapter
import app.release.ReleaseCallback
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.theme.ColorConsumer
import app.theme.ColorSet

class ReleasesCarouselViewHolder(
    private val binding: CarouselItemBinding,
    private val listener: ReleaseCallback,
    private val topPadding: Int? = null,
) : BaseViewHolder(binding.root), StatefulHolder, ColorConsumer {

    /**
     * Lazy, yet created during init because the list's adapter is set from getAdapter.
     */
    private val adapter = lazy { createAdapter() }

    override val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)

    init {
        with(binding.recyclerView) {
            layoutManager = this@ReleasesCarouselViewHolder.layoutManager
            adapter = this@ReleasesCarouselViewHolder.getAdapter()
            itemAnimator = null
            addItemDecoration(CarouselSpacingDecoration(binding.root.resources))
        }
    }

    // #
    // # Interfaces - StatefulHolder, ColorConsumer
    // #

    override fun releaseState() {
        getAdapter().setItems(emptyList())
    }

    override fun setColors(colors: ColorSet) {
        // bgColor is resolved through ColorResolver against the row's context before it is set as
        // the background.
        binding.root.setBackgroundColor(ColorResolver.getColor(binding.root.context, colors.bgColor))
    }

    override fun bind(item: SectionItem) {
        // Throws IllegalStateException for any other SectionItem type.
        check(item is ReleasesCarouselData)
        with(getAdapter()) {
            setItems(item.releases)
        }
        setColors(item.section.options)
    }

    // #
    // # Initializers
    // #

    private fun createAdapter() = ReleaseAdapter(listener, topPadding)
    private fun getAdapter() = adapter.value

    // Half spacing on each side of an item, none at the outer edges of the carousel.
    private class CarouselSpacingDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

        /**
         * Each side gets half the between-items dimension: with 16 px, neighbours give 8 + 8 = 16
         * px between them.
         */
        private val spacing = resources.getDimensionPixelSize(R.dimen.carousel_margin_between_items) / 2

        override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(rect, view, parent, state)
            val isFirst = (parent.getChildAdapterPosition(view) == 0)
            // The first item's left edge and the last item's right edge get no offset, so the
            // carousel starts and ends flush; a lone item gets neither offset.
            val isLast = (parent.getChildAdapterPosition(view) == state.itemCount - 1)
            rect.left = if (isFirst) 0 else spacing
            rect.right = if (isLast) 0 else spacing
        }

    }

}
