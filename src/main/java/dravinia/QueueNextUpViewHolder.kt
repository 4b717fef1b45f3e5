/*
 * Binds an upcoming-track row with a swipe-to-reveal delete button and a drag handle. bind fills
 * the text, image and availability state, then sets listeners that capture the current item. A tap
 * on the content reports onItemClicked, a long press reports onItemRemoved, and the delete button
 * closes the swipe layout and reports onNowPlayingClicked. A press on the drag icon hands this
 * holder to the drag helper. Finally swipeOpenTracker is told about this row's swipe layout.
 */
package dravinia

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.artist.page.PlaceholderCycler
import app.queue.QueueActionListener
import app.queue.QueueItem
import app.swipe.SwipeOpenTracker
import app.ui.binding.QueueNextUpItemBinding
import app.util4.loadImage
import draggable.ViewHolderBinder

@SuppressLint("ClickableViewAccessibility")
class QueueNextUpViewHolder(
    private val binding: QueueNextUpItemBinding,
    private val callback: QueueActionListener,
    private val dragHelper: ViewHolderBinder,
    private val swipeOpenTracker: SwipeOpenTracker,
) : RecyclerView.ViewHolder(binding.root), DraviNia {

    private fun bindNextUpItem(item: QueueItem.QueueNextUpData) {
        val binding = binding
        binding.track.text = item.title
        binding.artist.text = item.subtitle
        binding.artist.setAllCaps(false)
        binding.trackImage.loadImage(
            item.imageUrl,
            PlaceholderCycler.nextPlaceholder(),
        )
        val holder = this
        binding.contentLayout.setOnClickListener { view -> onItemClick(holder, item, view) }
        // The binding is passed along so the handler can close this row's swipe layout before
        // reporting the item.
        binding.delete.setOnClickListener { view -> onRemoveClick(binding, holder, item, view) }
        // Touch handling on the drag icon is done in a touch listener without a click handler,
        // which is why ClickableViewAccessibility is suppressed on the class.
        binding.dragIcon.setOnTouchListener { view, event -> onDragTouch(holder, view, event) }
        binding.contentLayout.setOnLongClickListener { view -> onItemLongClick(holder, item, view) }
        var enabled = item.isAvailable
        binding.imageUnavailable.visibility = if (enabled) View.GONE else View.VISIBLE
        enabled = item.isAvailable
        binding.track.setTextColor(resolveBackgroundColor(binding.root.context, enabled))
        // Done last, after the listeners are set, so the tracker sees this holder with its current
        // item bound.
        swipeOpenTracker.bindSwipeLayout(this, binding.swipeLayout)
    }

    override fun bind(item: QueueItem) {
        bindNextUpItem(item as QueueItem.QueueNextUpData)
    }

    override fun resolveBackgroundColor(context: Context, enabled: Boolean): Int {
        return DraviNia.DraviNiaDefaults.resolveDefaultBackgroundColor(this, context, enabled)
    }

    companion object {
        private fun onItemClick(holder: QueueNextUpViewHolder, item: QueueItem.QueueNextUpData, view: View) {
            holder.callback.onItemClicked(item)
        }

        private fun onRemoveClick(binding: QueueNextUpItemBinding, holder: QueueNextUpViewHolder, item: QueueItem.QueueNextUpData, view: View) {
            // The row is closed first, so the revealed delete button is hidden before the listener
            // acts on the item.
            binding.swipeLayout.close()
            holder.callback.onNowPlayingClicked(item)
        }

        /**
         * Only ACTION_DOWN starts the drag binding. Returning false leaves every event unconsumed,
         * so the icon's normal touch handling still runs.
         */
        private fun onDragTouch(holder: QueueNextUpViewHolder, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                holder.dragHelper.bind(holder)
            }
            return false
        }

        private fun onItemLongClick(holder: QueueNextUpViewHolder, item: QueueItem.QueueNextUpData, view: View): Boolean {
            holder.callback.onItemRemoved(item)
            // Returning true consumes the long press, so the content click does not also fire.
            return true
        }
    }
}
