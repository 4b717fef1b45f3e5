/*
 * Adds an optional trailing footer row and an end-of-list event to the diffing adapter. Entity
 * rows take positions 0 until entityCount, and the footer, when enabled, sits at entityCount. View
 * types route creation and binding to entity or footer holders. When no footer is shown, binding
 * the last entity posts onFooterReached to the listener if autoLoadEnabled is true.
 */
package app.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

public abstract class FooterListAdapter<Entity, ViewHolder>
  : BaseListAdapter<Entity, RecyclerView.ViewHolder>()
    where Entity : Any, ViewHolder : RecyclerView.ViewHolder {

  var footerEnabled: Boolean = false
    set(value) {
      // Only a real change of visibility notifies RecyclerView; assigning the current value again
      // sends nothing.
      val hadFooter = hasFooter
      field = value
      if (hadFooter != hasFooter) {
        // The footer row sits right after the last entity.
        if (hadFooter) {
          notifyItemRemoved(entityCount)
        } else {
          notifyItemInserted(entityCount)
        }
      }
    }

  /**
   * A null listener means the end-of-list event is dropped.
   */
  var footerListener: FooterListener? = null

  /**
   * Enables automatically sends onFooterReached event to the adapter's listener after
   * binding the last element. Could be used when you do not know when you reach the end of list.
   *
   * true - enable
   * false - disable.
   */
  var autoLoadEnabled: Boolean = true

  val entityCount: Int
    get() = items.size

  private val hasFooter: Boolean
    get() = footerEnabled

  override fun getItemViewType(position: Int): Int {
    // Example: with 3 entities and the footer on, itemCount is 4, so position 3 is the footer.
    if (hasFooter && position == itemCount - 1) {
      return TYPE_FOOTER
    }

    return TYPE_ITEM
  }

  override fun getItemCount(): Int {
    return entityCount + if (hasFooter) 1 else 0
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): RecyclerView.ViewHolder {
    val holder: RecyclerView.ViewHolder
    when (viewType) {
      TYPE_ITEM -> holder = createEntityViewHolder(parent)
      TYPE_FOOTER -> holder = createFooterViewHolder(parent)
      else -> {
        throw IllegalArgumentException("Unknown view type $viewType")
      }
    }

    return holder
  }

  /**
   * Entity binding goes through bindEntity from onBindViewHolder below instead.
   */
  override fun bindItem(
    holder: RecyclerView.ViewHolder,
    item: Entity
  ) {
    //  no-op
  }

  override fun onBindViewHolder(
    holder: RecyclerView.ViewHolder,
    position: Int
  ) {
    // Footer rows get no binding here; createFooterViewHolder alone prepares them.
    if (getItemViewType(position) == TYPE_ITEM) {
      @Suppress("UNCHECKED_CAST")
      bindEntity(position, holder as ViewHolder, items[position])
    }

    // With 5 entities and no footer, binding position 4 posts the event. Posting runs the callback
    // after the current bind pass.
    if (entityCount > 0 && position == entityCount - 1 && !footerEnabled && autoLoadEnabled) {
      holder.itemView.post {
        footerListener?.onFooterReached()
      }
    }
  }

  protected abstract fun bindEntity(
    position: Int,
    holder: ViewHolder,
    item: Entity,
  )

  protected abstract fun createFooterViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

  protected abstract fun createEntityViewHolder(parent: ViewGroup): ViewHolder

  public interface FooterListener {

    public fun onFooterReached()
  }

  companion object {

    private const val TYPE_ITEM: Int = 0

    private const val TYPE_FOOTER: Int = 1
  }
}
