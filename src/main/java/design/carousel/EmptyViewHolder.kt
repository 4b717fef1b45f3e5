/*
 * Shows a loading row; bind ignores the item, accepting any SectionItem.
 */
package design.carousel

import app.ui.binding.ItemLoadingBinding
import app.home.section2.SectionItem

class EmptyViewHolder(binding: ItemLoadingBinding) : BaseViewHolder(binding.root) {
    override fun bind(item: SectionItem) {
    }
}
