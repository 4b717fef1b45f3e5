/*
 * Fills a container row from VideoData and sends taps to ShowNavigator. bind casts a ListItem to
 * VideoData and renders it. bind3 unwraps a MelreNiaVideoData, renders it, then overwrites the
 * padding and texts according to isShow.
 */
package app.video

import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView
import app.browse2.BrowseCategory
import app.browse2.VideoData
import app.ui.binding.ArtistPageContainerRowBinding
import app.ui.rows.RowBinder
import app.util4.loadImageOrPlaceholder
import app.util4.setTextOrHide
import app.melrenia.MelreNiaVideoData
import app.melrenia.Item
import net.bravatec.multiband.R
import player.show.ShowNavigator
import ui.loading.ListItem
import ui.loading.LoadingBindable

class VideoHolder(
    private val binding: ArtistPageContainerRowBinding,
    private val listener: ShowNavigator,
    private val contextInfo: BrowseCategory? = null
): RecyclerView.ViewHolder(binding.root), RowBinder, LoadingBindable {

    /**
     * Every call resets each view and listener, so a recycled row keeps nothing from its previous
     * item.
     */
    private fun render(videoData: VideoData) = with(binding) {
        containerImage.loadImageOrPlaceholder(videoData.coverUrl)
        containerTitle.setTextOrHide(videoData.artistName)

        containerSubtitle1.setTextOrHide(videoData.venueName)
        containerSubtitle2.setTextOrHide(videoData.venueLocation)

        containerDate.setTextOrHide(videoData.date)

        sony360logo.isVisible = videoData.isSony360
        // A locked item hides the camera logo and shows lockedLayout; an unlocked one does the
        // opposite.
        cameraLogo.isVisible = !videoData.isLocked
        containerPlayBtn.isVisible = videoData.canPlay

        containerPlayBtn.setOnClickListener { onActionClick(videoData, it) }
        root.setOnClickListener { onRootClick(videoData, it) }

        lockedLayout.isVisible = videoData.isLocked

        lockIcon.setOnClickListener { onButtonClick(it) }
    }

    private fun onActionClick(data: VideoData, view: View) {
        listener.attachPlayer(data)
    }

    private fun onRootClick(data: VideoData, view: View) {
        // Nothing happens when containerId is null; contextInfo may be null and is passed on as
        // is.
        data.containerId?.let { listener.openShow(it, contextInfo) }
    }

    private fun onButtonClick(view: View) {
        listener.hide()
    }

    /**
     * Throws ClassCastException if the item is not a VideoData.
     */
    override fun bind(item: ListItem) = render(item as VideoData)

    override fun bind3(item: Item) {
        item as MelreNiaVideoData
        val videoData = item.video
        // Must run before the block below, which overwrites texts that render has just set.
        bindItem(videoData)

        with(binding) {
            // Padding
            root.setPadding(itemView.resources.getDimensionPixelSize(R.dimen.list_video_item_margin_between_items))

            // A show gets a one-line title with artistName, then venueName, venueLocation and
            // date. Otherwise the title is venueName on up to two lines and subtitle1 is the date,
            // while subtitle2 and the date view get empty text.
            containerTitle.maxLines = if (videoData.isShow) 1 else 2
            // Bind Video Show
            containerTitle.setTextOrHide(if (videoData.isShow) videoData.artistName else videoData.venueName)
            containerSubtitle1.setTextOrHide(if (videoData.isShow) videoData.venueName else videoData.date)
            containerSubtitle2.setTextOrHide(if (videoData.isShow) videoData.venueLocation else "")
            containerDate.setTextOrHide(if (videoData.isShow) videoData.date else "")
        }
    }

    fun bindItem(item: VideoData) = render(item)
}
