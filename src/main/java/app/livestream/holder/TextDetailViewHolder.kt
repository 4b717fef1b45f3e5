/*
 * Binds a notes row after checking that the item is DetailItem: the item's title goes into the
 * title view and its body text into the body view.
 */
package app.livestream.holder

import app.ui.binding.ShowExpandedNotesRowBinding
import livestream3.DetailItem
import livestream3.ItemViewHolder
import ui.loading.ListItem

class TextDetailViewHolder(
    private val binding: ShowExpandedNotesRowBinding
): ItemViewHolder(binding.root) {

    override fun bind(item: ListItem) {
        check(item is DetailItem)
        binding.notesTitle.setText(item.title)
        binding.notesBody.text = item.body
    }
}
