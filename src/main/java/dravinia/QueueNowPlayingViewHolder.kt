/*
 * Binds the now-playing row: the title, the subtitle, an image, the play and loading indicators,
 * and the unavailable state. A tap on the menu icon sends the view to onStartDrag, and a tap on
 * the content calls onQueueCleared. A long press sends the item to onItemRemoved.
 */
package dravinia

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.artist.page.PlaceholderCycler
import app.queue.QueueActionListener
import app.queue.QueueItem
import app.ui.binding.QueueNowPlayingItemBinding
import app.util4.loadImage
import track.state.TrackStateViewHolderHelper

class QueueNowPlayingViewHolder(
    private val binding: QueueNowPlayingItemBinding,
    private val callback: QueueActionListener,
) : RecyclerView.ViewHolder(binding.root), DraviNia {

    private fun bindNowPlaying(item: QueueItem.QueueNowPlayingData) {
        val binding = binding
        binding.track.text = item.title
        binding.artist.text = item.subtitle
        binding.artist.setAllCaps(false)
        binding.trackImage.loadImage(
            item.imageUrl,
            PlaceholderCycler.nextPlaceholder(),
        )
        val holder = this
        binding.menuIcon.setOnClickListener { view -> onPlayClick(holder, view) }
        binding.contentLayout.setOnClickListener { view -> onTogglePlayback(holder, view) }
        binding.contentLayout.setOnLongClickListener { view -> onItemLongClick(holder, item, view) }
        // The indicators are updated from item.trackState on every bind, so a rebind after the
        // state changes refreshes them.
        TrackStateViewHolderHelper.updateStateIcons(
            item.trackState,
            binding.playIndicator,
            binding.loadingIndicator,
        )
        binding.imageUnavailable.visibility = if (item.isAvailable) View.GONE else View.VISIBLE
        val enabled = item.isAvailable
        // Available tracks get white text and unavailable ones get gray_7, from the shared default
        // color.
        binding.track.setTextColor(resolveBackgroundColor(binding.root.context, enabled))
    }

    override fun bind(item: QueueItem) {
        // The cast throws ClassCastException if any item other than QueueNowPlayingData is bound
        // to this holder.
        bindNowPlaying(item as QueueItem.QueueNowPlayingData)
    }

    override fun resolveBackgroundColor(context: Context, enabled: Boolean): Int {
        return DraviNia.DraviNiaDefaults.resolveDefaultBackgroundColor(this, context, enabled)
    }

    companion object {
        private fun onPlayClick(holder: QueueNowPlayingViewHolder, view: View) {
            holder.callback.onStartDrag(view)
        }

        private fun onTogglePlayback(holder: QueueNowPlayingViewHolder, view: View) {
            // Calls onQueueCleared and passes nothing from the row; the tapped view is ignored.
            holder.callback.onQueueCleared()
        }

        private fun onItemLongClick(holder: QueueNowPlayingViewHolder, item: QueueItem.QueueNowPlayingData, view: View): Boolean {
            holder.callback.onItemRemoved(item)
            // Consumes the long press, so the content click handler does not also run.
            return true
        }
    }
}
