/*
 * Shows recent livestreams as a horizontal carousel, using RecentLivestreamsAdapter. Construction
 * wires that adapter, a horizontal non-reversed layout manager, the shared spacing decoration and
 * a null item animator into the row's RecyclerView. bind requires RecentLivestreamsCarouselData,
 * pushes its livestreams into the adapter and applies the section's background color. releaseState
 * empties the adapter.
 */
package livestream.carousel

import androidx.recyclerview.widget.LinearLayoutManager
import app.android.ext.ColorResolver
import app.home.section2.RecentLivestreamsCarouselData
import app.home.section2.SectionItem
import app.livestream.LivestreamActionListener
import app.list.StatefulHolder
import app.livestream.recent.RecentLivestreamsAdapter
import app.theme.ColorConsumer
import app.theme.ColorSet
import app.ui.binding.CarouselItemBinding
import design.carousel.BaseViewHolder

class RecentLivestreamsCarouselViewHolder(
    private val binding: CarouselItemBinding,
    private val item:  LivestreamActionListener,
    private val scrollPosition: Int?
) : BaseViewHolder(binding.root), StatefulHolder, ColorConsumer {

    /**
     * The adapter is created lazily through the companion helper, from this holder's listener and
     * scroll position.
     */
    private val adapter: RecentLivestreamsAdapter by lazy { createAdapter(this) }

    companion object {
        private fun createAdapter(holder: RecentLivestreamsCarouselViewHolder) =
            RecentLivestreamsAdapter(holder.item, holder.scrollPosition)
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
            layoutManager = this@RecentLivestreamsCarouselViewHolder.layoutManager
            adapter = this@RecentLivestreamsCarouselViewHolder.adapter
            // A null animator means list swaps in bind and releaseState show no change animations.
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
        // Any other SectionItem type fails here with IllegalStateException before the adapter is
        // touched.
        check(item is RecentLivestreamsCarouselData)
        with(item) {
            adapter.setItems(livestreams)
            setColors(section.options)
        }
    }


}
