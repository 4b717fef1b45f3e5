/*
 * Shows a section header's letter in a row whose root view is the text; only SectionHeader items
 * can be bound here.
 */
package app.playable

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BrowseHeaderRowSectionBinding
import ui.loading.ListItem
import ui.loading.LoadingBindable

internal class HeaderViewHolder(private val binding: BrowseHeaderRowSectionBinding) : RecyclerView.ViewHolder(binding.root),
    LoadingBindable {
    override fun bind(item: ListItem) {
        val header = item as SectionHeader
        binding.root.text = header.title
    }
}
