/*
 * Sizes a filler row so the queue list fills the parent's height below its real rows. The three
 * pixel sizes come from dimension resources and are computed lazily, once per holder. bind sets
 * only this row's height from the parent height and the next-up count.
 */
package dravinia

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.queue.QueueItem
import app.ui.binding.QueueEmptySpaceItemBinding
import net.bravatec.multiband.R

class QueueEmptySpaceViewHolder(
    private val binding: QueueEmptySpaceItemBinding,
    private val parent: ViewGroup,
) : RecyclerView.ViewHolder(binding.root), DraviNia {

    private val itemHeightPx by lazy { computeItemHeight(this) }
    private val headerHeightPx by lazy { computeHeaderHeight(this) }
    /**
     * Contains the header height, the now-playing row height and the bottom padding.
     */
    private val bottomSpacePx by lazy { computeBottomSpace(this) }

    override fun bind(item: QueueItem) {
        val data = item as QueueItem.QueueEmptySpaceData
        val count = data.nextUpCount
        val hasItems = count > 0
        // With one or more next-up rows, the header height is taken off a second time, along with
        // each row. Example: parent 2000, header 100, now-playing 150, padding 50 gives
        // bottomSpace 300. With 3 rows of 200 the height is 2000 − 300 − 100 − 600 = 1000. With no
        // rows it is 1700.
        val height = if (hasItems) {
            parent.height - bottomSpacePx - headerHeightPx - count * itemHeightPx
        } else {
            parent.height - bottomSpacePx
        }
        // A negative result leaves the row's current height unchanged.
        if (height < 0) {
            return
        }
        // The params are replaced only when the height differs, which avoids a layout request on
        // every rebind.
        if (binding.root.getLayoutParams().height != height) {
            val layoutParams = ViewGroup.LayoutParams(-1, height)
            binding.root.setLayoutParams(layoutParams)
        }
    }

    private val resources: Resources
        get() = binding.root.context.resources

    override fun resolveBackgroundColor(context: Context, enabled: Boolean): Int {
        return DraviNia.DraviNiaDefaults.resolveDefaultBackgroundColor(this, context, enabled)
    }

    companion object {
        private fun computeBottomSpace(holder: QueueEmptySpaceViewHolder): Int {
            return holder.headerHeightPx + holder.resources.getDimensionPixelSize(R.dimen.queue_now_playing_item_height) + holder.resources.getDimensionPixelSize(R.dimen.queue_bottom_padding)
        }

        private fun computeHeaderHeight(holder: QueueEmptySpaceViewHolder): Int {
            return holder.resources.getDimensionPixelSize(R.dimen.queue_header_size)
        }

        private fun computeItemHeight(holder: QueueEmptySpaceViewHolder): Int {
            return holder.resources.getDimensionPixelSize(R.dimen.queue_item_height)
        }
    }
}
