/*
 * Lays out a section's artists in a fixed two-column grid inside a CarouselItemBinding's
 * RecyclerView. Construction wires the grid layout manager, the adapter and a spacing decoration.
 * bind checks the item type and replaces the adapter's list. Unlike the carousel holder, it keeps
 * no releasable state and sets no colors.
 */
package design.carousel

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import artist2.ArtistAdapter
import artist2.ArtistListener
import app.ui.binding.CarouselItemBinding
import net.bravatec.multiband.R
import app.home.section2.ArtistsGridData
import app.home.section2.SectionItem

class ArtistsGridViewHolder(
    binding: CarouselItemBinding,
    private val listener: ArtistListener,
    private val topPadding: Int? = null,
) : BaseViewHolder(binding.root) {

    private val adapter = lazy { createAdapter() }
    private val layoutManager = GridLayoutManager(binding.root.context, 2)

    init {
        with(binding.recyclerView) {
            this.layoutManager = this@ArtistsGridViewHolder.layoutManager
            adapter = this@ArtistsGridViewHolder.getAdapter()
            itemAnimator = null

            // Resources are read once here, so the decoration holds fixed pixel sizes.
            addItemDecoration(GridItemSpacingDecoration(binding.root.resources))
        }
    }

    override fun bind(item: SectionItem) {
        check(item is ArtistsGridData)
        getAdapter().setItems(item.artists)
    }

    // #
    // # Initializers
    // #

    private fun createAdapter() = ArtistAdapter(listener, false, tileWidth = topPadding)
    private fun getAdapter() = adapter.value

    // Spacing for the two grid columns plus a bottom margin below every row.
    private class GridItemSpacingDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

        private val spacingMini = resources.getDimensionPixelSize(R.dimen.spacing_mini)
        private val spacingMicro = resources.getDimensionPixelSize(R.dimen.spacing_micro)
        private val verticalMargin = resources.getDimensionPixelSize(R.dimen.artist_page_similar_vertical_margin)

        override fun getItemOffsets(rect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(rect, view, parent, state)
            val spanIndex = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex
            // Span 0 gets mini on the left and micro on the right. The other column gets micro on
            // the left and nothing on the right. A view without grid params counts as that other
            // column.
            rect.left = if (spanIndex == 0) spacingMini else spacingMicro
            rect.right = if (spanIndex == 0) spacingMicro else 0
            // Every item gets the bottom margin, so rows are separated and the last row keeps it
            // too.
            rect.bottom = verticalMargin
        }

    }

}
