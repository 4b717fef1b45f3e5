/*
 * Shows one PlaylistTrackData in a playlist row and forwards the row's taps to a
 * PlaylistTrackListener. bind sets colours, text, artwork and the playback and download
 * indicators. It then registers the swipe layout with the shared SwipeOpenTracker and installs
 * click handlers that capture the bound data. Because holders are recycled, bind resets each view
 * it touches.
 */
package app.playlist.di

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PlaylistTrackItemBinding
import com.bumptech.glide.Glide
import app.android.ext.ColorResolver
import net.bravatec.multiband.R
import app.swipe.SwipeOpenTracker
import track.state.TrackStateViewHolderHelper
import app.util5.DateFormatter
import app.util5.DurationFormatter

class PlaylistTrackViewHolder(
    private val binding: PlaylistTrackItemBinding,
    private val listener: PlaylistTrackListener,
    private val swipeHelper: SwipeOpenTracker,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: PlaylistTrackData) {
        // Locked rows draw all text in the disabled colour, and unlocked rows use the primary and
        // secondary text colours.
        val titleColorRes = if (!data.isLocked) R.color.text_icons_primary else R.color.disabled
        val secondaryColorRes = if (!data.isLocked) R.color.text_icons_secondary else R.color.disabled
        val titleColor = ColorResolver.getColor(binding.root.context, titleColorRes)
        val secondaryColor = ColorResolver.getColor(binding.root.context, secondaryColorRes)

        binding.trackLabel.setTextColor(titleColor)
        binding.artistLabel.setTextColor(secondaryColor)
        binding.dateNLocationLabel.setTextColor(secondaryColor)
        binding.durationLabel.setTextColor(secondaryColor)
        data.track.let { track ->
            Glide.with(itemView)
                .load(track.imageUrl).centerCrop().into(binding.trackImage)

            binding.trackLabel.text = track.title
            binding.durationLabel.text = DurationFormatter.formatDuration(track.duration)
            binding.artistLabel.text = track.artistName
            // A null, empty or whitespace-only venue city, such as " ", shows the description;
            // otherwise the row shows the formatted date with venue name, city and state.
            binding.dateNLocationLabel.text = if (track.venueCity?.trim().isNullOrEmpty()) track.description
            else {
                val date = DateFormatter.formatDate(track.date)
                DurationFormatter.formatDateAndVenue(date, track.venueName, track.venueCity, track.venueState)
            }

            TrackStateViewHolderHelper
                .updateStateIcons(data.trackState, binding.playIndicator, binding.loadingIndicator)
            // Status 2 shows both the download layout and the progress bar, status 16 shows only
            // the retry image, and any other status hides all three.
            binding.layoutDownload.visibility =
                if (data.trackInfo.status == 2) View.VISIBLE else View.GONE
            binding.retryDownloadImage.visibility =
                if (data.trackInfo.status == 16) View.VISIBLE else View.GONE
            binding.progressBar.visibility =
                if (data.trackInfo.status == 2) View.VISIBLE else View.GONE
            binding.progressBar.progress = data.trackInfo.progress
            // Clears any offset left by a swipe on the row this holder showed before.
            binding.contentLayout.translationX = 0f
            swipeHelper.bindSwipeLayout(this@PlaylistTrackViewHolder, binding.swipeLayout)
            // Shared playlists cannot be swiped, so their rows never reveal the delete button.
            binding.swipeLayout.setEnabledSwipe(!data.isShared)
        }

        binding.showMoreImage.setOnClickListener { onMenuClick(data, it) }
        binding.contentLayout.setOnClickListener { onTrackClick(data) }
        // The retry image passes only the track to onTrackInfoClicked, not the whole row data.
        binding.retryDownloadImage.setOnClickListener { onLockClick(data) }
        // The swipe layout is closed before the delete is reported.
        binding.deleteBtn.setOnClickListener {
            binding.swipeLayout.close()
            onDeleteClick(data)
        }
    }

    private fun onMenuClick(data: PlaylistTrackData, view: View) {
        listener.onTrackMenuOpened(data, view)
    }

    private fun onTrackClick(data: PlaylistTrackData) {
        listener.onTrackClicked(data)
    }

    private fun onLockClick(data: PlaylistTrackData) {
        listener.onTrackInfoClicked(data.track)
    }

    private fun onDeleteClick(data: PlaylistTrackData) {
        listener.onTrackDeleted(data)
    }
}
