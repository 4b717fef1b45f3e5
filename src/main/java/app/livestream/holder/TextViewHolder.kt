/*
 * Shows the restriction text of a LivestreamRestrictionData item in a single body view. Any other
 * item type fails the check.
 */
package app.livestream.holder

import app.ui.binding.RestrictionRowSectionBinding
import livestream3.ItemViewHolder
import ui.loading.ListItem
import livestream3.LivestreamRestrictionData

class TextViewHolder(
    private val binding: RestrictionRowSectionBinding
): ItemViewHolder(binding.root) {
    override fun bind(item: ListItem) {
        check(item is LivestreamRestrictionData)
        binding.body.text = item.restriction
    }
}
