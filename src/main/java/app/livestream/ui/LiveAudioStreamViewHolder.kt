package app.livestream.ui

import androidx.core.view.isVisible
import app.artist.page.PlaceholderCycler
import app.home.section2.LiveAudioStreamData
import app.home.section2.SectionItem
import app.ui.binding.LiveAudioStreamItemBinding
import app.util4.loadImage
import design.carousel.BaseViewHolder
import track.state.TrackState
import track.state.TrackStateViewHolderHelper

class LiveAudioStreamViewHolder(
    private val binding: LiveAudioStreamItemBinding,
    private val actions: LiveAudioStreamActions
) : BaseViewHolder(binding.root) {

    /**
     * Listeners are set again on each bind so a recycled view reports the current item.
     */
    override fun bind(item: SectionItem) {
        // Throws IllegalStateException for any other SectionItem; also smart-casts item.
        check(item is LiveAudioStreamData)
        TrackStateViewHolderHelper.updateStateIcons(item.trackStateValue, binding.playIndicator, binding.playStateIcon)
        binding.artistImage.loadImage(
            item.imageUrl,
            placeholder = PlaceholderCycler.placeholder()
        )
        binding.artistName.text = item.artistNameText
        binding.venue.text = item.venueName
        binding.date.text = item.dateText
        // Date and live badge are mutually exclusive.
        binding.date.isVisible = item.isLiveNow.not()
        binding.liveNow.isVisible = item.isLiveNow
        // Listen button only for a live stream whose track state is None.
        binding.btnListen.isVisible = item.isLiveNow && item.trackStateValue == TrackState.None
        binding.root.setOnClickListener {
            actions.onPlayRequested(item)
        }
        binding.btnListen.setOnClickListener {
            actions.onSecondaryAction(item)
        }
    }
}
