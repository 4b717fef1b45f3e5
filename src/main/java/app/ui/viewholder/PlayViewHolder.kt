/*
 * Carousel view holder for an info banner. bind accepts only SiriusInfoData and wires the
 * learn-more button to the listener's onPlay, which does nothing unless the listener overrides it.
 */
package app.ui.viewholder

import android.view.View

import app.home.section2.SectionItem
import app.home.section2.SiriusInfoData
import app.ui.binding.TeldaViaBannerBinding

import design.carousel.BaseViewHolder

class PlayViewHolder(private val binding: TeldaViaBannerBinding, private val listener: PlayListener) : BaseViewHolder(binding.root) {
    interface PlayListener {
        fun onPlay() {}
    }

    override fun bind(item: SectionItem) {
        check(item is SiriusInfoData)
        binding.btnLearnMore.setOnClickListener(::onPlayClicked)
    }

    private fun onPlayClicked(view: View) {
        listener.onPlay()
    }
}
