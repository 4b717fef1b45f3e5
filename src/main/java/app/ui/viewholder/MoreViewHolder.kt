/*
 * Carousel view holder for a banner. bind accepts only SonyBannerData and makes a tap anywhere on
 * the row call the listener's onMore.
 */
package app.ui.viewholder

import android.view.View

import app.home.section2.SectionItem
import app.home.section2.SonyBannerData
import app.ui.binding.Sony360BannerItemBinding

import design.carousel.BaseViewHolder

class MoreViewHolder(private val binding: Sony360BannerItemBinding, private val listener: MoreListener) : BaseViewHolder(binding.root) {
    interface MoreListener {
        fun onMore()
    }

    override fun bind(item: SectionItem) {
        // check throws IllegalStateException for any other item type.
        check(item is SonyBannerData)
        binding.root.setOnClickListener(::onMoreClicked)
    }

    private fun onMoreClicked(view: View) {
        listener.onMore()
    }
}
