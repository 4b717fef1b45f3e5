/*
 * Binds one show item into the carousel card and routes its three click targets to the listener.
 * bind stores the listener, fills text, image and flag-driven visibilities, then installs click
 * handlers that capture the item and selected track. The play button switches the card into a
 * loading state until the host calls back. boundItem lets that callback tell whether the holder
 * has since been rebound to another item.
 */
package ui.show.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.artist.container.DefaultContainerData
import app.ui.binding.ArtistPageContainerRowBinding
import app.ui.binding.HomeShowItemBinding
import tracks.CarouselTrack
import app.util4.loadImage
import app.util4.setTextOrHide
import app.util4.toVisibility

class ShowItemViewHolder(
    private val binding: HomeShowItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Replaced on every bind. Stays null until the first bind, so clicks before then do nothing.
     */
    private var listener: ShowCarouselListener? = null

    /**
     * Written on every bind. Compared by identity in onDownloadClicked to detect recycling.
     */
    private var boundItem: DefaultContainerData? = null

    fun bind(
        item: DefaultContainerData,
        selectedTrack: CarouselTrack?,
        listener: ShowCarouselListener,
    ) {
        this.listener = listener
        bindItem(item, selectedTrack)
    }

    private fun bindItem(
        item: DefaultContainerData,
        selectedTrack: CarouselTrack?,
    ) {
        val showView = binding.showView
        showView.containerImage.loadImage(item.imageUrl)
        showView.containerTitle.setTextOrHide(item.artistName)
        showView.containerSubtitle1.setTextOrHide(item.subtitle)

        showView.containerSubtitle2.setTextOrHide(item.description)
        // When there is no second subtitle, the first subtitle may use two lines instead of one.
        showView.containerSubtitle1.setMaxLines(if (item.description.isNullOrBlank()) 2 else 1)
        showView.containerDate.setTextOrHide(item.date)

        showView.sony360logo.visibility = item.isSelected.toVisibility()
        showView.cameraLogo.visibility = item.isPlayable.toVisibility()
        showView.containerPlayBtn.visibility = item.isNew.toVisibility()
        // Cleared on every bind so a recycled holder never keeps a spinner from a previous item's
        // pending request.
        showView.containerLoadingView.visibility = View.GONE
        boundItem = item

        showView.containerPlayBtn.setOnClickListener { view ->
            onDownloadClicked(showView, selectedTrack, this, item, view)
        }

        binding.root.setOnClickListener { view ->
            onItemClicked(selectedTrack, this, item, view)
        }

        showView.lockedLayout.visibility = item.isFollowed.toVisibility()

        showView.lockIcon.setOnClickListener { view ->
            onPlayClicked(this, view)
        }
    }

    private fun onDownloadClicked(
        showView: ArtistPageContainerRowBinding,
        selectedTrack: CarouselTrack?,
        holder: ShowItemViewHolder,
        item: DefaultContainerData,
        view: View,
    ) {
        showView.containerPlayBtn.visibility = View.GONE
        showView.containerLoadingView.visibility = View.VISIBLE
        // The reset runs only if this holder still shows the same item instance. If the holder was
        // rebound while the request was pending, the new item's button state is left alone.
        val resetState = { if (holder.boundItem === item) resetDownloadState(showView) }
        // With a selected track, the request is routed as a track request. Otherwise it is routed
        // as a show request. onItemClicked branches the same way.
        if (selectedTrack != null) {
            holder.listener?.onTrackRequested(item.key, selectedTrack, resetState)
        } else {
            holder.listener?.onShowRequested(item.key, resetState)
        }
    }

    private fun resetDownloadState(showView: ArtistPageContainerRowBinding) {
        showView.containerPlayBtn.visibility = View.VISIBLE
        showView.containerLoadingView.visibility = View.GONE
    }

    private fun onItemClicked(
        selectedTrack: CarouselTrack?,
        holder: ShowItemViewHolder,
        item: DefaultContainerData,
        view: View,
    ) {
        if (selectedTrack != null) {
            holder.listener?.onTrackClicked(item, selectedTrack)
        } else {
            holder.listener?.onShowClicked(item)
        }
    }

    private fun onPlayClicked(
        holder: ShowItemViewHolder,
        view: View,
    ) {
        holder.listener?.onPlayPressed()
    }
}
