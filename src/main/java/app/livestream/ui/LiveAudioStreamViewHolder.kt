/*
 * Binds one livestream row. It sets play and loading icons from the track state, loads the artist
 * image with a cycling placeholder, shows text and the live badge, and routes taps to the actions
 * callbacks.
 */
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

    override fun bind(item: SectionItem) {
        // Throws IllegalStateException for any other SectionItem type and smart-casts item for the
        // lines below.
        check(item is LiveAudioStreamData)
        TrackStateViewHolderHelper.updateStateIcons(item.trackState, binding.playIndicator, binding.loadingIndicator)
        binding.artistImage.loadImage(
            item.artistImageUrl,
            placeholder = PlaceholderCycler.nextPlaceholder()
        )
        binding.artistName.text = item.artistName
        binding.venue.text = item.venue
        binding.date.text = item.date
        // The date and the live badge are mutually exclusive: a live item hides the date.
        binding.date.isVisible = item.isLive.not()
        binding.liveNow.isVisible = item.isLive
        // Shows the listen button only for a live item with state None. A live item that is
        // loading or playing hides it.
        binding.btnListen.isVisible = item.isLive && item.trackState == TrackState.None
        // The listeners are set again on each bind so they capture the item currently shown in
        // this recycled holder.
        binding.root.setOnClickListener {
            actions.onPlayRequested(item)
        }
        binding.btnListen.setOnClickListener {
            actions.onSecondaryAction(item)
        }
    }
}
