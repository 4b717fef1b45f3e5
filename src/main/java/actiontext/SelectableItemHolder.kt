/*
 * Shows an ActionTextData item's title on the root view and passes clicks on that view to the
 * injected ItemSelectListener.
 */
package actiontext

import design.carousel.BaseViewHolder
import app.ui.binding.ActionTextItemBinding
import app.home.section2.ActionTextData
import app.home.section2.SectionItem

class SelectableItemHolder(
    private val binding: ActionTextItemBinding,
    private val listener: ItemSelectListener
) : BaseViewHolder(binding.root) {

    override fun bind(item: SectionItem) {
        // check throws IllegalStateException for any other SectionItem type.
        check(item is ActionTextData)
        binding.root.text = item.title
        binding.root.setOnClickListener {
            listener.onSelect(item)
        }
    }
}
