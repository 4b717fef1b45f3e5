/*
 * Shows a nested list inside one row of an outer list. The holder builds one adapter and attaches
 * it, with a spacing decoration, once at construction. Later it only replaces that adapter's
 * items, either when the row is bound or when a queue change delivers a matching browse item.
 */
package carousel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.browse2.BrowseItem
import app.playback.callback2.QueueCallback
import app.ui.binding.CarouselItemBinding
import app.ui.rows.RowBinder
import app.melrenia.Item
import app.melrenia.MelreNiaRecentLivestreamCarouselData
import ui.watch.adapter.EventsAdapter as RecentLivestreamsAdapter
import net.bravatec.multiband.R
import ui.watch.adapter.EventsListener

class CarouselViewHolder(
    binding: CarouselItemBinding,
    callbacks: EventsListener,
    fixedWidth: Int? = null
) : RecyclerView.ViewHolder(binding.root), QueueCallback, RowBinder {

    /**
     * One adapter per holder, built from fixedWidth and callbacks; later updates only swap its
     * items.
     */
    private val adapter = RecentLivestreamsAdapter(fixedWidth, callbacks)

    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Position 0 gets no left offset, so spacing appears only between items. A detached
            // view reports a negative position and also gets none.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = itemView.resources
                    .getDimensionPixelSize(R.dimen.carousel_margin_between_items)
            }
        }
    }

    init {
        with(binding.recyclerView) {
            addItemDecoration(itemDecoration)
            // The qualified reference is needed because inside with() a bare adapter would mean
            // the RecyclerView's own property.
            adapter = this@CarouselViewHolder.adapter
        }
    }

    override fun bind3(item: Item) {
        // Unchecked cast: any other Item type throws ClassCastException here.
        val data = item as MelreNiaRecentLivestreamCarouselData
        adapter.setItems(data.list)
    }

    override fun onQueueChanged(item: BrowseItem) {
        // Exclusives and livestreams both feed the same adapter; every other browse item is
        // ignored.
        when (item) {
            is BrowseItem.RecentExclusives -> adapter.setItems(item.list)
            is BrowseItem.RecentLivestreams -> adapter.setItems(item.list)
            else -> Unit
        }
    }
}
