/*
 * RecyclerView adapter for the playback queue: headers, history, now-playing and next-up rows,
 * plus empty space, each mapped to a view type by its ItemType ordinal. Each holder is cast to
 * DraviNia and bound, and list changes are diffed with QueueDiffCallback. Dragging only moves
 * next-up rows between next-up positions. onDragStart snapshots each row's original queue index,
 * moveItem records the first source and the latest target, and onDragEnd reports one move and
 * resets, so onDragStart must come before the moves and onDragEnd after them.
 */
package app.queue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list.BaseListAdapter
import app.list.ListDiffCallback
import app.swipe.SwipeOpenTracker
import draggable.ItemTouchCallbacks
import draggable.ViewHolderBinder
import app.ui.binding.QueueEmptySpaceItemBinding
import app.ui.binding.QueueHeaderItemBinding
import app.ui.binding.QueueHistoryItemBinding
import app.ui.binding.QueueNextUpItemBinding
import app.ui.binding.QueueNowPlayingItemBinding
import dravinia.QueueEmptySpaceViewHolder
import dravinia.QueueHeaderViewHolder
import dravinia.QueueHistoryViewHolder
import dravinia.QueueNextUpViewHolder
import dravinia.QueueNowPlayingViewHolder
import dravinia.DraviNia

class QueueAdapter(
    private val callback: QueueActionListener,
    private val dragHandler: ViewHolderBinder
) : BaseListAdapter<QueueItem, RecyclerView.ViewHolder>(), ItemTouchCallbacks {
    enum class ItemType {
        HeaderHistory, HeaderNowPlaying, HeaderNextUp, ItemHistory, ItemNowPlaying, ItemNextUp, EmptySpace
    }

    /**
     * Shared by every next-up holder.
     */
    private val swipeHelper = SwipeOpenTracker(this)
    /**
     * Original queue indices of the dragged row's first source and latest target; -1 means no move
     * has been recorded.
     */
    private var dragStartPos: Int = -1
    private var dragEndPos: Int = -1
    /**
     * Snapshot, taken in onDragStart, of each adapter position's original queue index, or -1 for
     * rows that are not next-up; it is not reordered as rows move.
     */
    private val mapToOriginalPos = mutableListOf<Int>()
    val isEmpty: Boolean get() = itemCount == 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is the ItemType ordinal produced by getItemViewType, so indexing values()
        // reverses it. All three header types share one holder.
        return when (ItemType.values()[viewType]) {
            ItemType.HeaderHistory,
            ItemType.HeaderNowPlaying,
            ItemType.HeaderNextUp -> QueueHeaderViewHolder(
                QueueHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                callback
            )

            ItemType.ItemHistory -> QueueHistoryViewHolder(
                QueueHistoryItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                callback
            )

            ItemType.ItemNowPlaying -> QueueNowPlayingViewHolder(
                QueueNowPlayingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                callback
            )

            ItemType.ItemNextUp -> QueueNextUpViewHolder(
                QueueNextUpItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                callback,
                dragHandler,
                swipeHelper
            )

            ItemType.EmptySpace -> QueueEmptySpaceViewHolder(
                QueueEmptySpaceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                parent
            )
        }
    }

    override fun calculateDiff(
        oldList: List<QueueItem>,
        newList: List<QueueItem>
    ): ListDiffCallback<QueueItem> = QueueDiffCallback(oldList, newList)

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        item: QueueItem
    ) {
        (holder as DraviNia).bind(item)
    }

    override fun onItemMove(
        fromPosition: Int,
        toPosition: Int
    ): Boolean {
        // Both ends must be next-up rows; returning false rejects a drop onto a header, history or
        // now-playing row.
        if (getItemViewType(toPosition) == ItemType.ItemNextUp.ordinal && getItemViewType(fromPosition) == ItemType.ItemNextUp.ordinal) {
            moveItem(fromPosition, toPosition)
        } else {
            return false
        }

        return true
    }

    private fun moveItem(
        fromPosition: Int,
        toPosition: Int
    ) {
        // Skips the move, leaving the list untouched, when onDragStart has not filled the
        // snapshot.
        if (fromPosition >= mapToOriginalPos.size) return

        if (dragStartPos == -1) {
            dragStartPos = mapToOriginalPos[fromPosition]
        }

        // Example: next-up rows sit at positions 3, 4 and 5 with original indices 0, 1 and 2.
        // Dragging 3 to 4 sets start 0 and end 1; dragging 4 to 5 then sets end 2, and onDragEnd
        // reports (0, 2).
        dragEndPos = mapToOriginalPos[toPosition]
        val item = items.removeAt(fromPosition)
        items.add(toPosition, item)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType().ordinal
    }

    override fun onDragStart() {
        items.forEach {
            if (it is QueueItem.QueueNextUpData) {
                mapToOriginalPos.add(it.index)
            } else {
                mapToOriginalPos.add(-1)
            }
        }
    }

    override fun onDragEnd() {
        // No callback fires when the row ends where it started or no move happened, since the two
        // values are then equal.
        if (dragStartPos != dragEndPos) callback.onItemMoved(dragStartPos, dragEndPos)

        dragStartPos = -1
        dragEndPos = -1
        // Clearing here lets the next drag build a fresh snapshot.
        mapToOriginalPos.clear()
    }
}
