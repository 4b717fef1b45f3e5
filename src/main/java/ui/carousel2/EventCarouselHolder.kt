/*
 * Binds an event carousel row by replacing the inner RecyclerView's adapter, on each bind, with a
 * fresh EventsAdapter built from the item list, the listener and display options. It is filled
 * either through RowBinder.bind3 with upcoming-event carousel data or through
 * QueueCallback.onQueueChanged with livestream browse items. An item decoration added once at
 * construction spaces every item after the first.
 */
package ui.carousel2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.browse2.BrowseItem
import app.browse2.EventData
import app.ui.binding.CarouselItemBinding
import app.ui.rows.RowBinder
import app.playback.callback2.QueueCallback
import app.melrenia.Item
import app.melrenia.MelreNiaUpcomingEventCarouselData
import net.bravatec.multiband.R
import ui.watch.adapter.EventsAdapter
import ui.watch.adapter.EventsListener
import viewholder.EventsViewHolder.Options

class EventCarouselHolder(
    private val binding: CarouselItemBinding,
    listener: EventsListener,
    private val itemLimit: Int? = null
) : RecyclerView.ViewHolder(binding.root), QueueCallback, RowBinder {

    private var adapter: EventsAdapter? = null
    private val listener: EventsListener = listener

    /**
     * Adds the carousel_margin_between_items dimension as left offset to every child except
     * position 0, so the first item stays flush and gaps appear only between items; children
     * without an adapter position (-1) get no offset either.
     */
    private val itemDecoration: RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) > 0) {
                val offset = itemView.resources.getDimensionPixelSize(R.dimen.carousel_margin_between_items)
                outRect.left = offset
            }
        }
    }

    /**
     * The decoration is added only here; adding it in showItems would stack another offset on
     * every rebind.
     */
    init {
        val recyclerView = binding.recyclerView
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.setPadding(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingStart,
            recyclerView.paddingBottom
        )
    }

    private fun showItems(items: List<EventData>, options: Options, isStandalone: Boolean = false) {
        // Standalone rows ignore itemLimit and pass null, so their adapter gets no limit.
        val limit = if (isStandalone) null else itemLimit
        // A new adapter is made per call rather than updating the old one, so the options and
        // limit of the latest bind always apply.
        val adapter = EventsAdapter(limit, listener, options)
        this.adapter = adapter
        binding.recyclerView.adapter = adapter
        adapter.setItems(items)
    }

    override fun bind3(item: Item) {
        // Unchecked cast: any other Item type throws ClassCastException. Artist names are hidden
        // in this carousel.
        val data = item as MelreNiaUpcomingEventCarouselData
        showItems(data.list, Options(hideArtistName = true))
    }

    override fun onQueueChanged(value: BrowseItem) {
        when (value) {
            is BrowseItem.UpcomingLivestreams -> {
                showItems(value.list, Options(isHorizontal = true))
            }

            is BrowseItem.ExclusiveLivestreams -> {
                itemView.setBackgroundResource(value.sectionStyle.bgColor)
                // A list with exactly one event is standalone: it drops itemLimit and sets
                // isStandalone in the options, while two or more events keep the limit.
                val isStandalone = value.list.size == 1
                val options = Options(
                    isHorizontal = true,
                    sectionStyle = value.sectionStyle,
                    isStandalone = isStandalone
                )
                showItems(value.list, options, isStandalone)
            }
            else -> Unit
        }
    }
}
