/*
 * Binds one ReleaseData to a row: artwork, play, lock and video indicators, a title, and a
 * subtitle built from whichever fields are present. A row click goes to the listener's
 * onReleaseReady. A play click shows a spinner and asks the listener for the track, passing a
 * callback that restores the play icon.
 */
package ui.release.list

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.release.ReleaseCallback
import app.release.ReleaseData
import app.ui.binding.ReleaseRowItemBinding
import app.util4.loadImageOrPlaceholder
import com.bumptech.glide.Glide
import ui.carousel.NonBlankJoiner

class ReleaseRowViewHolder(
    private val binding: ReleaseRowItemBinding,
    private val listener: ReleaseCallback
) : RecyclerView.ViewHolder(binding.root) {

    private var boundItem: ReleaseData? = null

    fun clearImage() {
        Glide.with(binding.image).clear(binding.image)
    }

    fun bind(item: ReleaseData) {
        boundItem = item
        binding.image.loadImageOrPlaceholder(item.artworkUrlValue)

        // Reset on every bind because a recycled row may still show another item's spinner.
        binding.progressBar.isGone = true
        binding.iconPlay.isVisible = item.isPlayableValue && !item.isLockedValue
        // A locked item hides both the play and video icons, even when it is playable or has
        // video.
        binding.lockedLayout.isVisible = item.isLockedValue
        binding.iconVideo.isVisible = item.hasVideoValue && !item.isLockedValue

        binding.title.text = item.titleValue ?: item.subtitle1Value

        // The first match wins. With a null or empty title only subtitle2Value shows, even if a
        // date exists; with a title but no date, only subtitle1Value shows.
        val subtitle = when {
            item.titleValue.isNullOrEmpty() -> item.subtitle2Value
            item.dateValue.isNullOrEmpty() -> item.subtitle1Value
            item.subtitle2Value.isNullOrEmpty() -> NonBlankJoiner.joinNonBlank(listOf(item.subtitle1Value, item.dateValue))
            else -> NonBlankJoiner.joinNonBlank(listOf(item.dateValue, item.subtitle1Value, item.subtitle2Value))
        }

        binding.subtitle.text = subtitle

        binding.root.setOnClickListener { onRowClicked(this, item, binding.root) }
        binding.iconPlay.setOnClickListener { onActionClicked(this, item, binding.iconPlay) }
    }

    private fun onRowClicked(holder: ReleaseRowViewHolder, item: ReleaseData, view: View) {
        holder.listener.onReleaseReady(item)
    }

    private fun onActionClicked(holder: ReleaseRowViewHolder, item: ReleaseData, view: View) {
        holder.showLoading(item)
    }

    private fun showLoading(item: ReleaseData) {
        binding.progressBar.isVisible = true
        // isInvisible keeps the icon's space, so the row does not shift while loading.
        binding.iconPlay.isInvisible = true

        // boundItem is compared by identity. If the row is rebound before the listener calls back,
        // boundItem is a different object and the new row's indicators are left alone.
        val hideIndicators = { if (boundItem === item) hideLoading(binding) }
        listener.onTrackRequested(item.releaseIdValue, item.sectionValue, hideIndicators)
    }

    private fun hideLoading(binding: ReleaseRowItemBinding) {
        binding.progressBar.isGone = true
        binding.iconPlay.isVisible = true
    }
}
