/*
 * Holds a RecyclerView adapter's items in a mutable list and replaces them through DiffUtil, so
 * only changed rows are notified. Subclasses supply the diff callback and bind each item, with
 * optional hooks before a swap and after each bind.
 */
package app.list

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

public abstract class BaseListAdapter<D : Any, V : RecyclerView.ViewHolder> : RecyclerView.Adapter<V>() {

  protected val items: MutableList<D> = mutableListOf()

  abstract fun calculateDiff(
    oldList: List<D>,
    newList: List<D>,
  ): ListDiffCallback<D>

  fun setItems(items: List<D>) {
    onListChanged(this.items, items)
    // The diff runs on the old contents before they are cleared, because the callback reads
    // this.items.
    val diffResult = DiffUtil.calculateDiff(calculateDiff(this.items, items))

    this.items.clear()
    this.items.addAll(items)

    // Dispatch comes after the copy, so RecyclerView sees the new item count when it reacts.
    diffResult.dispatchUpdatesTo(this)
  }

  override fun getItemCount(): Int = items.size

  open fun onListChanged(
    oldList: List<D>,
    newList: List<D>
  ) {}

  override fun onBindViewHolder(
    holder: V,
    position: Int
  ) {
    val item = items[position]
    bindItem(holder, item)
    onItemBound(holder, item, position)
  }

  abstract fun bindItem(
    holder: V,
    item: D,
  )

  open fun onItemBound(
    holder: V,
    item: D,
    position: Int
  ) {}
}
