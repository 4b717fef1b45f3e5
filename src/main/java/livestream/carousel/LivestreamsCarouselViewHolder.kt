/*
 * Shows a row of livestreams as a horizontal carousel. The init block sets up the row's
 * RecyclerView with a horizontal layout manager, the lazily built adapter, no item animator and
 * the carousel spacing decoration. bind accepts only LivestreamsCarouselData, passes its
 * livestreams to the adapter and paints the row background from the section options. releaseState
 * gives the adapter an empty list.
 */
package livestream.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import app.android.ext.ColorResolver
import app.home.section2.LivestreamsCarouselData
import app.home.section2.SectionItem
import app.livestream.LivestreamActionListener
import app.livestream.LivestreamsAdapter
import app.list.StatefulHolder
import app.theme.ColorConsumer
import app.theme.ColorSet
import app.ui.binding.CarouselItemBinding
import design.carousel.BaseViewHolder

class LivestreamsCarouselViewHolder(
    private val binding: CarouselItemBinding,
    private val item: LivestreamActionListener,
    private val scrollPosition: Int?
) : BaseViewHolder(binding.root), StatefulHolder, ColorConsumer {

    /**
     * The adapter is built on first access, which happens in init when it is assigned to the
     * RecyclerView.
     */
    private val adapter: LivestreamsAdapter by lazy { createAdapter(this) }

    companion object {
        private fun createAdapter(holder: LivestreamsCarouselViewHolder) =
            LivestreamsAdapter(holder.item, holder.scrollPosition)
    }

    private val linearLayoutManager: LinearLayoutManager =
        LinearLayoutManager(binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

    override val layoutManager: LinearLayoutManager get() = linearLayoutManager



    override fun releaseState() {
        adapter.setItems(listOf())
    }

    init{
        with(binding.recyclerView){
            layoutManager = this@LivestreamsCarouselViewHolder.layoutManager
            adapter = this@LivestreamsCarouselViewHolder.adapter
            // With no animator, each setItems call replaces the items without item change
            // animations.
            itemAnimator = null
            addItemDecoration(CarouselItemDecoration(binding.root.resources))
        }
    }

    override fun setColors(colors: ColorSet) {
        binding.root.setBackgroundColor(
            ColorResolver.resolveColor(
                binding.root.context,
                colors.bgColor
            )
        )
    }

    override fun bind(item: SectionItem) {
        // check throws IllegalStateException if any other SectionItem type reaches this holder.
        check(item is LivestreamsCarouselData)
        with(item) {
            adapter.setItems(livestreams)
            setColors(section.options)
        }
    }


}
