/*
 * Saves and restores the nested LinearLayoutManager state of rows whose holders implement
 * StatefulHolder. On recycle, the state is stored under the holder's adapter position and the
 * holder is released. When a holder is next bound at that position, the state is restored once and
 * then dropped.
 */
package app.list

import android.os.Parcelable
import androidx.recyclerview.widget.RecyclerView
import androidx.annotation.CallSuper

public abstract class StateRestoringAdapter<D : Any, V : RecyclerView.ViewHolder> : BaseListAdapter<D, V>() {

  /**
   * Keyed by holder.bindingAdapterPosition at save time; each entry is removed once restored, so it applies only
   * once.
   */
  private val savedStates = HashMap<Int, Parcelable>()

  @CallSuper
  override fun onViewRecycled(holder: V) {
    // Saving must come before releaseState, while the layout manager still holds the row's state.
    saveState(holder)

    (holder as? StatefulHolder)?.run {
      releaseState()
    }

    super.onViewRecycled(holder)
  }

  @CallSuper
  override fun onItemBound(
    holder: V,
    item: D,
    position: Int
  ) {
    super.onItemBound(holder, item, position)
    val stateHolder = holder as? StatefulHolder ?: return

    // Uses the holder's binding position rather than the parameter, matching the key that
    // saveState uses.
    val position = holder.bindingAdapterPosition
    val savedState = savedStates[position] ?: return

    stateHolder.layoutManager.onRestoreInstanceState(savedState)
    savedStates.remove(position)
  }

  fun saveState(holder: RecyclerView.ViewHolder) {
    val stateHolder = holder as? StatefulHolder ?: return
    val stateKey = holder.bindingAdapterPosition
    // A null saved state leaves any earlier entry for this key in place.
    val state = stateHolder.layoutManager.onSaveInstanceState() ?: return
    savedStates[stateKey] = state
  }
}
