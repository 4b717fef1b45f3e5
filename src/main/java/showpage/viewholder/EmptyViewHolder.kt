/*
 * Wraps an inflated ComingSoonRowSectionBinding as a fixed row; bindRow ignores its item, so the
 * view never changes after inflation.
 */
package showpage.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ComingSoonRowSectionBinding
import showpage.data.Item

class EmptyViewHolder(binding: ComingSoonRowSectionBinding) : RecyclerView.ViewHolder(binding.root), ShowPageRowBinder {
    override fun bindRow(item: Item) = Unit
}
