/*
 * Sets up one horizontal list and its EventsAdapter when the holder is created; each bind only
 * replaces that adapter's items with the MyLivestreamsData list.
 */
package elnorix

import androidx.recyclerview.widget.LinearLayoutManager
import app.library.item.LibraryItem
import app.library.item.LibraryItemListener
import app.library.item.MyLivestreamsData
import app.ui.binding.CarouselItemBinding
import ui.watch.adapter.EventsAdapter

/** A horizontal carousel of the user's livestreams; spanCount of them fit across the screen. */
class MyLivestreamsViewHolder(
    private val binding: CarouselItemBinding,
    spanCount: Int,
    listener: LibraryItemListener,
) : BaseViewHolder(binding.root) {

    /**
     * Example: a screen 1080 pixels wide with spanCount 3 gives items 360 pixels wide. A spanCount
     * of 0 would throw ArithmeticException, since this is integer division.
     */
    private val adapter = EventsAdapter(
        width = binding.root.resources.displayMetrics.widthPixels / spanCount,
        listener = listener,
    )

    init {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
    }

    override fun bind(item: LibraryItem) {
        check(item is MyLivestreamsData)
        adapter.setItems(item.list)
    }
}
