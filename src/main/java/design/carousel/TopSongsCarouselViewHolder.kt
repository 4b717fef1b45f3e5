/*
 * Lists a section's top songs vertically inside a CarouselItemBinding's RecyclerView. bind checks
 * the item type and replaces the adapter's list. There is no decoration, color handling or
 * releasable state.
 */
package design.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CarouselItemBinding
import app.home.section2.SectionItem
import app.home.section2.TopSongsCarouselData
import topsong.TopSongAdapter
import topsong.TopSongListener

class TopSongsCarouselViewHolder(
    binding: CarouselItemBinding,
    private val listener: TopSongListener,
) : BaseViewHolder(binding.root) {

    private val adapter = lazy { createAdapter() }

    private val layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)

    init {
        with(binding.recyclerView) {

            // Clears any padding the carousel layout gives the list, so song rows sit flush with
            // the holder's edges.
            setPadding(0, 0, 0, 0)

            layoutManager = this@TopSongsCarouselViewHolder.layoutManager
            adapter = this@TopSongsCarouselViewHolder.getAdapter()
            itemAnimator = null
        }
    }

    override fun bind(item: SectionItem) {
        check(item is TopSongsCarouselData)
        with(getAdapter()) {
            setItems(item.topSongs)
        }
    }

    // #
    // # Initializers
    // #

    private fun createAdapter() = TopSongAdapter(listener)
    private fun getAdapter() = adapter.value

}
