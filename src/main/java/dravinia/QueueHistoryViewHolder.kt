/*
 * Binds a past-track row: the title, the subtitle, an image loaded from the item's URL, and an
 * unavailable marker. A tap sends the item to onItemClicked, and a long press sends it to
 * onItemRemoved. Unavailable items get the gray text color from the shared default.
 */
package dravinia

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.artist.page.PlaceholderCycler
import app.queue.QueueActionListener
import app.queue.QueueItem
import app.ui.binding.QueueHistoryItemBinding
import app.util4.loadImage

class QueueHistoryViewHolder(
    private val binding: QueueHistoryItemBinding,
    private val callback: QueueActionListener,
) : RecyclerView.ViewHolder(binding.root), DraviNia {

    private fun bindHistoryItem(item: QueueItem.QueueHistoryData) {
        val binding = binding
        binding.track.text = item.title
        binding.artist.text = item.subtitle
        binding.artist.setAllCaps(false)
        // A new placeholder is requested from PlaceholderCycler on every bind, so rebinding the
        // same item may show a different placeholder while the image loads.
        binding.trackImage.loadImage(
            item.imageUrl,
            PlaceholderCycler.nextPlaceholder(),
        )
        val holder = this
        // The listeners are set again on each bind so they capture the item currently bound to
        // this recycled holder.
        binding.root.setOnClickListener { view -> onItemClick(holder, item, view) }
        binding.root.setOnLongClickListener { view -> onItemLongClick(holder, item, view) }
        binding.imageUnavailable.visibility = if (item.isAvailable) View.GONE else View.VISIBLE
        val enabled = item.isAvailable
        // The default background color is used as the text color here: white when the track is
        // available, gray_7 when it is not.
        binding.track.setTextColor(resolveBackgroundColor(binding.root.context, enabled))
    }

    override fun bind(item: QueueItem) {
        // The cast throws ClassCastException if the adapter binds any other QueueItem type to this
        // holder.
        bindHistoryItem(item as QueueItem.QueueHistoryData)
    }

    override fun resolveBackgroundColor(context: Context, enabled: Boolean): Int {
        return DraviNia.DraviNiaDefaults.resolveDefaultBackgroundColor(this, context, enabled)
    }

    companion object {
        private fun onItemClick(holder: QueueHistoryViewHolder, item: QueueItem.QueueHistoryData, view: View) {
            holder.callback.onItemClicked(item)
        }

        private fun onItemLongClick(holder: QueueHistoryViewHolder, item: QueueItem.QueueHistoryData, view: View): Boolean {
            holder.callback.onItemRemoved(item)
            // Returning true consumes the long press, so no ordinary click fires after it.
            return true
        }
    }
}
