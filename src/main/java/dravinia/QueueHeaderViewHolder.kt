/*
 * Binds a section header row in the queue. The title depends on the item type, and the menu icon
 * is shown only for history. A tap on the menu icon sends the tapped view to the listener's
 * onItemMenuClicked.
 */
package dravinia

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.queue.QueueActionListener
import app.queue.QueueItem
import app.ui.binding.QueueHeaderItemBinding
import net.bravatec.multiband.R

class QueueHeaderViewHolder(
    private val binding: QueueHeaderItemBinding,
    private val callback: QueueActionListener,
) : RecyclerView.ViewHolder(binding.root), DraviNia {

    private fun bindHeader(item: QueueItem) {
        val binding = binding
        val context = binding.root.context
        val isHistory = item is QueueItem.HeaderHistory
        // HeaderHistory gives queue_history and HeaderNowPlaying gives queue_now_playing. Any
        // other item, including non-header types, falls through to queue_next_up.
        val headerResId =
            if (isHistory) {
                R.string.queue_history
            } else if (item is QueueItem.HeaderNowPlaying) {
                R.string.queue_now_playing
            } else {
                R.string.queue_next_up
            }
        binding.title.text = context.getString(headerResId)
        binding.menuIcon.visibility = if (isHistory) View.VISIBLE else View.GONE
        val holder = this
        // The listener is set even while the icon is hidden; GONE views receive no taps, so this
        // only matters for history headers.
        binding.menuIcon.setOnClickListener { view -> onActionClick(holder, view) }
    }

    override fun bind(item: QueueItem) {
        bindHeader(item)
    }

    override fun resolveBackgroundColor(context: Context, enabled: Boolean): Int {
        return DraviNia.DraviNiaDefaults.resolveDefaultBackgroundColor(this, context, enabled)
    }

    companion object {
        private fun onActionClick(holder: QueueHeaderViewHolder, view: View) {
            holder.callback.onItemMenuClicked(view)
        }
    }
}
