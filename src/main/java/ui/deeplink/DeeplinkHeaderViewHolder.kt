/*
 * Binds a deeplink header row with its title, an optional subtitle and an action label that is
 * shown only when it is non-empty. Taps on the action go to the listener with the bound item.
 */
package ui.deeplink

import androidx.core.view.isVisible
import app.home.section2.DeeplinkHeaderData
import app.home.section2.SectionItem
import app.ui.binding.HeaderItemBinding
import app.util5.setTextOrHide
import design.carousel.BaseViewHolder

/**
 * A [BaseViewHolder] implementation that represents a [DeeplinkHeaderData] item
 */
class DeeplinkHeaderViewHolder(
    private val binding: HeaderItemBinding,
    private val listener: DeeplinkClickListener
) : BaseViewHolder(binding.root) {

    override fun bind(item: SectionItem) {
        // Throws IllegalStateException for any other SectionItem, so this holder must only be
        // given DeeplinkHeaderData.
        check(item is DeeplinkHeaderData)
        binding.tvTitle.text = item.title
        binding.tvSubtitle.setTextOrHide(item.subtitle)

        val deeplinkTitle = item.actionTitle
        binding.tvAction.isVisible = !deeplinkTitle.isNullOrEmpty()
        if (deeplinkTitle != null) {
            binding.tvAction.text = deeplinkTitle
        }
        binding.tvAction.setOnClickListener {
            listener.onDeeplinkClick(item)
        }
    }
}
