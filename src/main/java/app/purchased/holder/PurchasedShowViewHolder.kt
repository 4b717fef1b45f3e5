/*
 * Binds one purchased show row and forwards its two clicks to PurchasedActions. bind unpacks the
 * row, and bindShow fills the views and remembers the bound item. A play-button tap swaps in a
 * spinner until the actions callback reports back, and the remembered item decides whether that
 * late callback may still touch the views.
 */
package app.purchased.holder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.artist.container.DefaultContainerData
import app.purchased.PurchasedActions
import app.purchased.PurchasedData
import app.purchased.PurchasedShowData
import app.ui.binding.ArtistPageContainerRowBinding
import app.util4.loadImageOrPlaceholder
import app.util4.setTextOrHide

class PurchasedShowViewHolder(
    private val binding: ArtistPageContainerRowBinding,
    private val actions: PurchasedActions,
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    /**
     * Item currently shown. It is checked in the play callback because a recycled holder may show
     * another item by the time the callback returns.
     */
    private var boundData: DefaultContainerData? = null

    private fun bindShow(data: DefaultContainerData) {
        boundData = data
        binding.containerImage.loadImageOrPlaceholder(data.imageUrl)
        binding.containerTitle.setTextOrHide(data.artistName)
        binding.containerSubtitle1.setTextOrHide(data.subtitle)
        binding.containerSubtitle2.setTextOrHide(data.description)
        // Subtitle1 gets two lines when there is no description and one line otherwise.
        binding.containerSubtitle1.maxLines = if (data.description.isNullOrBlank()) 2 else 1
        binding.containerDate.setTextOrHide(data.date)

        binding.sony360logo.isVisible = data.isSelected
        binding.cameraLogo.isVisible = data.isPlayable

        binding.containerPlayBtn.isVisible = data.isNew
        // Cleared on every bind, so a spinner left from a previous item on this recycled row does
        // not carry over.
        binding.containerLoadingView.isVisible = false

        binding.containerPlayBtn.setOnClickListener {
            onDownloadClicked(binding, data, it)
        }
        binding.root.setOnClickListener {
            onRowClicked(data, it)
        }
    }

    private fun onDownloadClicked(
        binding: ArtistPageContainerRowBinding,
        data: DefaultContainerData,
        view: View,
    ) {
        // Shows the spinner in place of the button until the callback restores it.
        // The container id is sent.
        binding.containerPlayBtn.isVisible = false
        binding.containerLoadingView.isVisible = true
        actions.onPlayItemRequested(data.containerId) {
            // Example: the user taps on container A, and the row is rebound to B before the
            // callback runs; the ids differ, so B's views are left as bound.
            if (boundData?.containerId == data.containerId) {
                resetDownloadButton(binding)
            }
        }
    }

    private fun resetDownloadButton(binding: ArtistPageContainerRowBinding) {
        binding.containerPlayBtn.isVisible = true
        binding.containerLoadingView.isVisible = false
    }

    private fun onRowClicked(data: DefaultContainerData, view: View) {
        actions.onShowClicked(data)
    }

    /**
     * Any other PurchasedData subtype makes this cast throw ClassCastException.
     */
    override fun bind(data: PurchasedData) {
        bindShow((data as PurchasedShowData).data)
    }

}
