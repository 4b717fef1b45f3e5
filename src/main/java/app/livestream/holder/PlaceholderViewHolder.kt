/*
 * Shows a fixed row for PlaceholderItem entries from its layout alone. bind only checks the item
 * type and binds no content.
 */
package app.livestream.holder

import app.ui.binding.ComingSoonRowSectionBinding
import livestream3.ItemViewHolder
import ui.loading.ListItem
import livestream3.PlaceholderItem

class PlaceholderViewHolder(
    binding: ComingSoonRowSectionBinding
): ItemViewHolder(binding.root) {
    override fun bind(item: ListItem) {
        check(item is PlaceholderItem)
    }

}
