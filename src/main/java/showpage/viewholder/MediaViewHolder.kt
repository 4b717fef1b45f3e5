/*
 * Shows a row of up to two media cards, with an optional header, and sends card taps to
 * ShowPageActions. bindRow casts the item to ShowPageSongData and fills each card through
 * bindMedia, which sets text, flag-driven visibility and listeners. Tapping the play button swaps
 * it for a loading view and asks actions.confirmAction to run a callback later. The key stored in
 * the card's tag lets that callback tell whether the reused card still shows the same media.
 */
package showpage.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ArtistPageContainerRowBinding
import app.ui.binding.ShowPageRecommendationRowBinding
import app.util4.loadImage
import app.util4.setTextOrHide
import app.util4.toVisibility
import items.ArtistItem
import show.page.ShowPageActions
import showpage.data.Item
import showpage.data.ShowPageSongData

class MediaViewHolder(private val binding: ShowPageRecommendationRowBinding,
                      private val actions: ShowPageActions
) : RecyclerView.ViewHolder(binding.root), ShowPageRowBinder {

    private fun bindMedia(binding: ArtistPageContainerRowBinding, media: ArtistItem) {
        binding.containerImage.loadImage(media.imageUrl)
        binding.containerTitle.setTextOrHide(media.title)
        binding.containerSubtitle1.setTextOrHide(media.subtitle)
        binding.containerSubtitle2.setTextOrHide(media.description)
        binding.containerDate.setTextOrHide(media.date)
        binding.sony360logo.visibility = media.isSelected.toVisibility()
        binding.cameraLogo.visibility = media.isPlayable.toVisibility()
        binding.containerPlayBtn.visibility = media.isNew.toVisibility()
        // Clears any loading state left over from earlier media, since holders are reused across
        // rows.
        binding.containerLoadingView.isVisible = false
        // The callback in onToggleExpanded compares against this tag, so rebinding the card to
        // other media makes a pending callback skip its reset.
        binding.rootContainerView.tag = media.key
        binding.containerPlayBtn.setOnClickListener { onToggleExpanded(binding, media, it) }
        binding.rootContainerView.setOnClickListener { onMoreClick(media, it) }
        binding.lockedLayout.visibility = media.isFollowed.toVisibility()
        // A tap on the lock icon reaches actions.onRetry through onCloseClick.
        binding.lockIcon.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Swaps the play button for the loading view until confirmAction invokes the callback, which
     * restores the play button if the card still shows that media.
     */
    private fun onToggleExpanded(binding: ArtistPageContainerRowBinding, media: ArtistItem, view: View) {
        binding.containerPlayBtn.isVisible = false
        binding.containerLoadingView.isVisible = true
        actions.confirmAction(media.key) {
            if (binding.rootContainerView.tag == media.key) resetExpanded(binding)
        }
    }

    private fun resetExpanded(binding: ArtistPageContainerRowBinding) {
        binding.containerPlayBtn.isVisible = true
        binding.containerLoadingView.isVisible = false
    }

    private fun onMoreClick(media: ArtistItem, view: View) {
        actions.onRecommendationClick(media)
    }

    private fun onCloseClick(view: View) {
        actions.onRetry()
    }

    override fun bindRow(item: Item) {
        val songs = item as ShowPageSongData
        binding.headerTitleLayout.visibility = if (songs.isHeader) View.VISIBLE else View.GONE
        bindMedia(binding.firstShow, songs.first)
        when (val secondShow = songs.second) {
            // INVISIBLE rather than GONE keeps the empty slot's layout space in the row.
            null -> binding.secondShow.rootContainerView.visibility = View.INVISIBLE
            else -> {
                binding.secondShow.rootContainerView.visibility = View.VISIBLE
                bindMedia(binding.secondShow, secondShow)
            }
        }
    }
}
