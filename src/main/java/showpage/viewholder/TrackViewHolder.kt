/*
 * Renders one track row with title, formatted duration, an optional set-name header, play-state
 * icons, download state and availability colours. bindRow casts the item to ShowPageTrackData and
 * updates download state first, then the text, header margin and icons. It then rebinds all three
 * click listeners so each one captures the current track. Clicks go to ShowPageActions: the more
 * image calls onMenuClick and the row calls onTrackToggled, both passing isAvailable, while the
 * download-error icon calls onPlayTrack.
 */
package showpage.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.catalog.Track
import app.download.DownloadStatus
import app.ui.binding.ShowPageTrackRowSectionBinding
import app.util5.DurationFormatter
import net.bravatec.multiband.R
import show.page.ShowPageActions
import showpage.data.Item
import showpage.data.ShowPageTrackData
import track.state.TrackStateViewHolderHelper

class TrackViewHolder(
    private val binding: ShowPageTrackRowSectionBinding,
    private val actions: ShowPageActions
) : RecyclerView.ViewHolder(binding.root), ShowPageRowBinder {

    private fun onPlayClick(track: Track, item: Item, view: View) {
        val trackShowPageData = item as ShowPageTrackData
        actions.onMenuClick(track, view, trackShowPageData.isAvailable)
    }

    private fun onRowClick(track: Track, item: Item, view: View) {
        val trackShowPageData = item as ShowPageTrackData
        actions.onTrackToggled(track, trackShowPageData.isAvailable)
    }

    private fun onDownloadClick(track: Track, view: View) {
        actions.onPlayTrack(track)
    }

    private fun updateTrackState(downloadStatus: DownloadStatus?) {
        // Both views are hidden first, so a null status, or a code not matched below, leaves
        // neither the progress layout nor the error icon showing.
        binding.layoutDownload.visibility = View.GONE
        binding.imageDownloadError.visibility = View.GONE

        // Show the progress layout or the error icon depending on the status code
        if (downloadStatus != null) {
            when (downloadStatus.status) {
                // Only status 2 shows the progress layout, filled from the status's progress
                // value. Status 16 shows only the error icon, and 8 and 32 hide both, the same as
                // the reset above.
                2 -> {
                    binding.layoutDownload.visibility = View.VISIBLE
                    binding.imageDownloadError.visibility = View.GONE
                    binding.progressBar.setProgress(downloadStatus.progress)
                }
                8 -> {
                    binding.layoutDownload.visibility = View.GONE
                    binding.imageDownloadError.visibility = View.GONE
                }
                16 -> {
                    binding.layoutDownload.visibility = View.GONE
                    binding.imageDownloadError.visibility = View.VISIBLE
                }
                32 -> {
                    binding.layoutDownload.visibility = View.GONE
                    binding.imageDownloadError.visibility = View.GONE
                }
            }
        }
    }

    override fun bindRow(item: Item) {
        val trackData = item as ShowPageTrackData
        updateTrackState(trackData.trackInfo)
        val track = trackData.track

        binding.titleLabel.text = track.title
        binding.durationLabel.text = DurationFormatter.format(track.duration)

        // Handle set name label visibility
        binding.setNameLabel.visibility = if (trackData.headerTitle != null) View.VISIBLE else View.GONE
        // A null headerTitle both hides and clears the label.
        binding.setNameLabel.text = trackData.headerTitle

        // No top margin for the first header, otherwise spacing_xlarge
        val marginTop = if (trackData.isHeaderFirst) 0 else itemView.resources.getDimensionPixelSize(R.dimen.spacing_xlarge)
        (binding.setNameLabel.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // setMargins also sets left, right and bottom to zero. If the params are not
            // MarginLayoutParams, the margin stays unchanged. requestLayout is needed for the
            // in-place change to take effect.
            it.setMargins(0, marginTop, 0, 0)
            binding.setNameLabel.requestLayout()
        }

        // Play and loading indicator visibility is left to TrackStateViewHolderHelper, based on
        // trackState.
        TrackStateViewHolderHelper.updateStateIcons(trackData.trackState, binding.playIndicator, binding.loadingIndicator)

        binding.showMoreImage.setOnClickListener { onPlayClick(track, item, it)}
        itemView.setOnClickListener { onRowClick(track, item, it) }

        // Unavailable tracks get the disabled colour on title and duration but still take clicks;
        // the flag is passed on to the actions instead.
        binding.titleLabel.setTextColor(itemView.context.getColor(
            if (trackData.isAvailable) R.color.text_icons_primary else R.color.text_icons_disabled
        ))
        binding.durationLabel.setTextColor(itemView.context.getColor(
            if (trackData.isAvailable) R.color.text_icons_primary else R.color.text_icons_disabled
        ))
        binding.imageDownloadError.setOnClickListener { onDownloadClick(track, it) }
    }
}
