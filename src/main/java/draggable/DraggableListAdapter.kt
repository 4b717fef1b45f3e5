/*
 * Keeps a mutable item list in step with the RecyclerView as the ItemTouchCallbacks reorder or
 * remove rows. setItems replaces the whole list and redraws every row.
 */
package draggable

import androidx.recyclerview.widget.RecyclerView

public abstract class DraggableListAdapter<T, V : RecyclerView.ViewHolder> : RecyclerView.Adapter<V>(),
    ItemTouchCallbacks {

    protected val items: MutableList<T> = mutableListOf()

    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onDragStart() {
        super.onDragStart()
    }

    override fun onDragEnd() {
        super.onDragEnd()
    }

    /**
     * JvmName keeps this method from clashing on the JVM with the getItems getter that Kotlin
     * generates for items.
     */
    @JvmName("getItemList")
    fun getItems(): List<T> = items

    override fun onItemMove(
        fromPosition: Int,
        toPosition: Int,
    ): Boolean {
        // Removing and then inserting shifts the items in between: moving 0 to 2 in [A, B, C]
        // gives [B, C, A].
        items.add(toPosition, items.removeAt(fromPosition))
        notifyItemMoved(fromPosition, toPosition)

        return true
    }

    override fun onItemSwiped(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }
}
