/*
 * Binds one grid container row: it unwraps the container data, sets the image, texts, badges and
 * padding, and wires the row and play button to the listener. Tapping play swaps the button for a
 * loading view and hands the listener a completion callback. The holder remembers its current
 * data, so a late completion only restores the button if the row still shows that same item.
 */
package app.gridcontainer2

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.artist.container.DefaultContainerData
import app.gridcontainer.GridContainer
import app.gridcontainer.GridContainerData
import app.gridcontainer.GridContainerListener
import app.ui.binding.ArtistPageContainerRowBinding
import net.bravatec.multiband.R
import app.util4.loadImage
import app.util4.setTextOrHide

class GridContainerHolder(
    private val binding: ArtistPageContainerRowBinding,
    private val callbacks: GridContainerListener
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private var boundData: DefaultContainerData? = null

    override fun bind(item: GridContainerData) {
        // Any item that is not a GridContainer fails this cast with an exception.
        val data = (item as GridContainer).containerData
        bindItem(data)
    }

    private fun bindItem(data: DefaultContainerData) {
        adjustContainedPadding()

        binding.containerImage.loadImage(data.imageUrl)


        binding.containerTitle.setTextOrHide(data.title)
        binding.containerSubtitle1.setTextOrHide(data.subtitle)
        binding.containerSubtitle2.setTextOrHide(data.description)
        // A missing description leaves room for a second subtitle line; a missing date likewise
        // lets the title wrap to two lines.
        binding.containerSubtitle1.maxLines =
            if(data.description.isNullOrBlank()) 2 else 1
        binding.containerTitle.maxLines =
            if(data.date.isNullOrBlank()) 2 else 1

        binding.containerDate.setTextOrHide(data.date)

        binding.sony360logo.isVisible = data.isSelected
        binding.cameraLogo.isVisible = data.isPlayable


        boundData = data
        binding.containerPlayBtn.isVisible = data.isNew
        // Each bind clears any loading state left from the previous item this recycled holder
        // showed.
        binding.containerLoadingView.isVisible = false
        binding.containerPlayBtn.setOnClickListener {
            // Show the loading view instead of the button until the listener reports completion
            binding.containerPlayBtn.isVisible = false
            binding.containerLoadingView.isVisible = true
            // Identity comparison: if the holder was rebound to different data before completion,
            // the new row's button is left alone.
            callbacks.onContainerUpdated(data) { if (boundData === data) resetState() }
        }
        itemView.setOnClickListener { callbacks.onContainerChanged(data) }
        itemView.requestLayout()
        binding.lockedLayout.visibility =
            if(data.isFollowed) View.VISIBLE
            else View.GONE

    }

    private fun resetState() {
        binding.containerPlayBtn.isVisible = true
        binding.containerLoadingView.isVisible = false
    }

    private fun adjustContainedPadding() {
        val resources = binding.root.context.resources
        val padFour = resources.getDimensionPixelSize(R.dimen.list_video_item_margin_between_items)
        (binding.root).setPadding(padFour, padFour, padFour, padFour)
    }
}
