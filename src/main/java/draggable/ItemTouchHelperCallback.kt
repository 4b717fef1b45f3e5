/*
 * Adapts RecyclerView's ItemTouchHelper to ItemTouchCallbacks, turning drag moves, swipes and drag
 * start and end into calls with adapter positions. Long-press drag and view swipes are both
 * switched off, so drags begin only through ItemTouchHelper.startDrag.
 */
package draggable

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

public class ItemTouchHelperCallback(private val callback: ItemTouchCallbacks) :
    ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = false

    override fun isItemViewSwipeEnabled(): Boolean = false


    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
    ): Int {
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
        val swipeFlags = ItemTouchHelper.START or ItemTouchHelper.END
        return ItemTouchHelper.Callback.makeMovementFlags(
            dragFlags,
            swipeFlags
        )
    }

    override fun onSelectedChanged(
        viewHolder: RecyclerView.ViewHolder?,
        actionState: Int,
    ) {
        super.onSelectedChanged(viewHolder, actionState)

        // Only DRAG and IDLE are mapped. A swipe fires no start hook, but its return to IDLE still
        // calls onDragEnd.
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> callback.onDragStart()
            ItemTouchHelper.ACTION_STATE_IDLE -> callback.onDragEnd()
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder,
    ): Boolean {
        // bindingAdapterPosition is the holder's position in the adapter that bound it, which
        // matches the indices used by the callback's item list.
        val fromPosition = viewHolder.bindingAdapterPosition
        val toPosition = target.bindingAdapterPosition
        return callback.onItemMove(fromPosition, toPosition)
    }

    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int,
    ) {
        // The position is read before the callback removes the item, so it still points at the
        // swiped row.
        callback.onItemSwiped(viewHolder.bindingAdapterPosition)
    }
}
