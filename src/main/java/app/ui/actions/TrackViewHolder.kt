package app.ui.actions

import app.home.section2.ActionHeaderData
import app.home.section2.SectionItem
import app.ui.binding.ActionHeaderItemBinding
import design.carousel.BaseViewHolder
import ui.click.ItemClickListener

/**
 * Section header with an action (the followed artists' shuffle): the title, and the action's text
 * and icon, which report the section when clicked.
 */
class TrackViewHolder(
    private val binding: ActionHeaderItemBinding,
    private val listener: ItemClickListener
) : BaseViewHolder(binding.root) {

    override fun bind(item: SectionItem) {
        check(item is ActionHeaderData)
        binding.textTitle.text = item.title
        binding.textAction.text = item.actionText
        binding.textAction.setCompoundDrawablesRelativeWithIntrinsicBounds(item.actionIconResId, 0, 0, 0)
        binding.textAction.setOnClickListener { listener.onItemClick(item.section) }
    }
}
