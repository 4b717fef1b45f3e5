package app.list

import androidx.recyclerview.widget.DiffUtil

public abstract class ListDiffCallback<Data : Any>(
  private val oldList: List<Data>,
  private val newList: List<Data>,
) : DiffUtil.Callback() {

  abstract fun isItemSame(oldItem: Data, newItem: Data): Boolean

  /**
   * Positions index the lists given at construction, so neither may change while the diff runs.
   */
  final override fun areContentsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean {
    val oldItem = oldList[oldItemPosition]
    val newItem = newList[newItemPosition]
    return isItemSame(oldItem, newItem)
  }

  // Items of the same class are treated as matching.
  final override fun areItemsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean {
    // Only runtime classes are compared, not field values.
    return oldList[oldItemPosition].javaClass == newList[newItemPosition].javaClass
  }

  // Size of the new list.
  final override fun getNewListSize(): Int = newList.size

  // Size of the old list.
  final override fun getOldListSize(): Int = oldList.size
}
