/*
 * Binds one cover row from a list item, a playlist, a purchased item or a downloads item, each
 * cast to a concrete type that carries CoverContainerData. bindContainer resets the row to its
 * base state and must run first. bindProgress then overrides play, offline and progress
 * visibility, and click handlers show a spinner that the completion callback clears.
 */
package app.ui.covers

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.library.playlist.MyPlaylistItemData
import app.library.playlist.PlaylistItem
import app.purchased.PurchasedData
import app.purchased.PurchasedSingleData
import app.ui.binding.CoverRowSectionBinding
import app.util4.loadImageOrPlaceholder
import app.util4.setTextOrHide
import app.purchased.holder.ItemBinder
import callbacks2.EventReceiver
import downloads.DownloadsItem
import downloads.DownloadsPlaylistData
import events.DataListener
import track.state.TrackStateViewHolderHelper
import ui.loading.ListItem
import ui.loading.LoadingBindable

class CoverDataViewHolder(
    private val binding: CoverRowSectionBinding,
    private val listener: CoverActionHandler,
) : RecyclerView.ViewHolder(binding.root),
    LoadingBindable,
    ItemBinder,
    DataListener,
    EventReceiver {
    /**
     * Null and false both map to GONE.
     */
    private fun Boolean?.toVisibility() = if (this == true) View.VISIBLE else View.GONE

    private fun bindContainer(data: CoverContainerData) {
        binding.avatarImage.loadImageOrPlaceholder(data.avatarUrl)
        binding.title.setTextOrHide(data.title)
        binding.subtitle.setTextOrHide(data.subtitle)
        binding.cameraIcon.visibility = data.showCameraIcon.toVisibility()
        // The play button hides whenever a download error exists, whatever canPlay says.
        binding.avatarPlayButton.visibility = (data.canPlay && !data.hasDownloadError).toVisibility()
        binding.offlineStatusIcon.visibility = data.showOfflineIcon.toVisibility()
        binding.lockedLayout.visibility = data.isLocked.toVisibility()
        // The error badge shows only while tracks are not loaded.
        binding.downloadError.visibility = (data.hasDownloadError && !data.hasLoadedTracks).toVisibility()
        // Indicators and progress views start hidden; the purchased path re-shows state icons
        // afterwards, and bindProgress may show the progress layout.
        binding.playIndicator.visibility = View.GONE
        binding.loadingIndicator.visibility = View.GONE
        binding.downloadProgressLayout.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
    }

    private fun bindProgress(data: CoverContainerData) {
        // Null progress leaves the base state from bindContainer untouched.
        data.downloadProgress?.let { progress ->
            val isDownloading = progress in 0..99
            binding.downloadProgress.progress = progress
            binding.downloadProgressLayout.visibility = isDownloading.toVisibility()
            // Unlike bindContainer, showing the play button here also needs loaded tracks.
            binding.avatarPlayButton.visibility = (!isDownloading && data.canPlay && data.hasLoadedTracks).toVisibility()
            binding.offlineStatusIcon.visibility = (!isDownloading && data.showOfflineIcon).toVisibility()
        }
    }

    private fun bindClickListeners(data: CoverContainerData) {
        // The spinner replaces the play button and is cleared only when the handler invokes
        // onComplete.
        binding.avatarPlayButton.setOnClickListener { setLoading(true); listener.confirmAction(data) { onItemActionDone() } }
        itemView.setOnClickListener { listener.openItem(data) }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.avatarPlayButton.visibility = (!isLoading).toVisibility()
        binding.progressBar.visibility = isLoading.toVisibility()
    }

    private fun onItemActionDone() = setLoading(false)

    private fun onRequestDone() = setLoading(false)

    override fun bind(item: ListItem) {
        // Expects a CoverContainerData; any other ListItem throws ClassCastException.
        val cover = item as CoverContainerData
        bindContainer(cover)
        bindClickListeners(cover)
    }

    override fun onData(data: PlaylistItem) {
        val playlist = data as MyPlaylistItemData
        bindContainer(playlist.coverData)
        bindClickListeners(playlist.coverData)
        bindProgress(playlist.coverData)
    }

    override fun bind(item: PurchasedData) {
        val purchased = item as PurchasedSingleData
        bindContainer(purchased.coverContainerData)
        TrackStateViewHolderHelper.updateStateIcons(
            purchased.coverContainerData.trackState,
            binding.playIndicator,
            binding.loadingIndicator,
        )
        // On this path the whole row triggers confirmAction, and no openItem listener is set.
        itemView.setOnClickListener {
            setLoading(true)
            listener.confirmAction(purchased.coverContainerData) { onRequestDone() }
        }
    }

    override fun onEvent(data: DownloadsItem) {
        val playlist = data as DownloadsPlaylistData
        bindContainer(playlist.coverData)
        bindClickListeners(playlist.coverData)
        bindProgress(playlist.coverData)
    }
}
