/*
 * Shows a section's artists either as a horizontal carousel or, with gridMode, as a two-column
 * grid inside a CarouselItemBinding's RecyclerView. The constructor fixes the layout manager and
 * spacing decoration once. bind type-checks the item, hands its artists to the ArtistAdapter and
 * paints the background from the section's color set. releaseState empties the adapter, and the
 * next bind fills it again.
 */
package design.carousel

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import artist2.ArtistAdapter
import artist2.ArtistListener
import app.ui.binding.CarouselItemBinding
import app.android.ext.ColorResolver
import app.list.StatefulHolder
import net.bravatec.multiband.R
import app.home.section2.ArtistsCarouselData
import app.home.section2.SectionItem
import app.theme.ColorConsumer
import app.theme.ColorSet

class ArtistsCarouselViewHolder(
    private val binding: CarouselItemBinding,
    private val listener: ArtistListener,
    private val compactMode: Boolean,
    private val gridMode: Boolean = false,
    private val topPadding: Int? = null,
    private val bottomPadding: Int? = null,
) : BaseViewHolder(binding.root), StatefulHolder, ColorConsumer {

    /**
     * Lazy, but init reads it through getAdapter, so the adapter already exists once construction
     * ends.
     */
    private val adapter = lazy {
        ArtistAdapter(listener, useLargeLayout = compactMode, coverWidth = topPadding, tileWidth = bottomPadding)
    }

    override val layoutManager = if (gridMode) {
        GridLayoutManager(binding.root.context, 2)
    } else {
        LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
    }

    init {
        with(binding.recyclerView) {
            layoutManager = this@ArtistsCarouselViewHolder.layoutManager
            adapter = this@ArtistsCarouselViewHolder.getAdapter()
            // With no item animator, each setItems change appears without animation.
            itemAnimator = null

            if (gridMode) {
                addItemDecoration(GridItemSpacingDecoration)
            } else {
                addItemDecoration(CompactCarouselSpacingDecoration(compactMode, binding.root.resources))
            }
        }
    }

    // #
    // # Interfaces - StatefulHolder, ColorConsumer
    // #

    override fun releaseState() {
        getAdapter().setItems(emptyList())
    }

    override fun setColors(colors: ColorSet) {
        binding.root.setBackgroundColor(ColorResolver.getColor(binding.root.context, colors.bgColor))
    }

    override fun bind(item: SectionItem) {
        // Throws IllegalStateException if any other SectionItem type reaches this holder.
        check(item is ArtistsCarouselData)
        with(getAdapter()) {
            setItems(item.artists)
        }
        setColors(item.section.options)
    }

    // #
    // # Initializers
    // #

    private fun getAdapter() = adapter.value

    // Half spacing on each side of an item, none at the outer edges of the carousel.
    private class CompactCarouselSpacingDecoration(compactMode: Boolean, resources: Resources) : RecyclerView.ItemDecoration() {

        /**
         * Halved because both neighbours of a gap add it: a 24 px dimension gives 12 px per side,
         * so 24 px between items, and 25 px rounds down to 12.
         */
        private val spacing: Int = resources.getDimensionPixelSize(
            if (compactMode) R.dimen.spacing_12 else R.dimen.carousel_margin_between_items
        ) / 2

        override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(rect, view, parent, state)
            val isFirst = (parent.getChildAdapterPosition(view) == 0)
            // A lone item is both first and last, so it gets no horizontal offset. A view without
            // an adapter position (-1) matches neither check.
            val isLast = (parent.getChildAdapterPosition(view) == state.itemCount - 1)
            rect.left = if (isFirst) 0 else spacing
            rect.right = if (isLast) 0 else spacing
        }

    }

    // Wider outer spacing and narrower inner spacing for the two grid columns.
    private object GridItemSpacingDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(rect, view, parent, state)

            val res = parent.resources
            val defaultSpacing = res.getDimensionPixelSize(R.dimen.spacing_default)
            val microSpacing = res.getDimensionPixelSize(R.dimen.spacing_micro)
            // Null when the params are not grid params; that case takes the else branches, like
            // any span other than 0.
            val spanIndex = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex

            // Outer edges get the default spacing, and the gap between the two columns is two
            // micro spacings.
            rect.left = if (spanIndex == 0) defaultSpacing else microSpacing
            rect.right = if (spanIndex == 0) microSpacing else defaultSpacing
        }

    }

}
