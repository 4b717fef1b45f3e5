/*
 * Shows a fixed row for CardItem entries. bind only verifies the item type and binds no data.
 */
package app.livestream.holder

import app.ui.binding.SpaceRowSectionBinding
import livestream3.CardItem
import livestream3.ItemViewHolder
import ui.loading.ListItem

class CardViewHolder(
    binding: SpaceRowSectionBinding
): ItemViewHolder(binding.root) {
    override fun bind(item: ListItem) {
        check(item is CardItem)
    }

}
