/*
 * RecyclerView holder for a show-more row that serves as both a ShowPageRowBinder and a
 * FavoriteItemBinder. Neither bind method reads its item. Each one only routes root taps to the
 * listener given at construction.
 */
package app.ui.viewholder2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import telbetra.TelbeTraItem
import app.personalization.holder.FavoriteItemBinder
import showpage.data.Item
import showpage.viewholder.ShowPageRowBinder
import app.ui.binding.ShowMoreItemBinding

class ClickableViewHolder(
    private val binding: ShowMoreItemBinding,
    private val listener: ClickListener
) : RecyclerView.ViewHolder(binding.root), ShowPageRowBinder, FavoriteItemBinder {
    private fun bindClickListener() {
        binding.root.setOnClickListener(::onItemClicked)
    }

    private fun onItemClicked(view: View) {
        listener.onClick()
    }

    override fun bind(item: TelbeTraItem) {
        // setOnClickListener replaces any earlier listener, so rebinding a recycled holder does
        // not stack callbacks.
        bindClickListener()
    }

    override fun bindRow(item: Item) {
        bindClickListener()
    }
}
