/*
 * Adapter for event items that inflates a livestream item binding for each data row, optionally
 * forcing a fixed width, and hands it to EventsViewHolder with the shared listener and options.
 */
package ui.watch.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.browse2.EventData
import app.ui.binding.ItemLivestreamBinding
import ui.loading.GenericLoadingAdapter
import viewholder.EventsViewHolder

@Deprecated("This is a legacy adapter that's hard to maintain. Use CombinedAdapter framework instead")
class EventsAdapter(
  private val width: Int? = null,
  private val listener: EventsListener,
  private val viewState: EventsViewHolder.Options = EventsViewHolder.Options(),
) : GenericLoadingAdapter<EventData>() {

  /**
   * A null width keeps the layout's own width; the view is inflated without being attached to the
   * parent.
   */
  override fun createDataViewHolder(group: ViewGroup) = ItemLivestreamBinding
    .inflate(LayoutInflater.from(group.context), group, false)
    .apply { width?.let { root.layoutParams.width = it } }
    .let { EventsViewHolder(it, listener, viewState) }
}
