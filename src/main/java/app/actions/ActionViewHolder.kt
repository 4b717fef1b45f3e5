/*
 * Binds a carousel card by wiring its start-following button to the listener's primary action and
 * its close button to the secondary action.
 */
package app.actions

import app.home.section2.FollowYourFavoritesData
import app.home.section2.SectionItem
import app.ui.binding.FollowYourFavoritesItemBinding
import design.carousel.BaseViewHolder

class ActionViewHolder(
    private val binding: FollowYourFavoritesItemBinding,
    private val listener: ActionListener,
) : BaseViewHolder(binding.root) {
    override fun bind(item: SectionItem) {
        // Throws IllegalStateException for any other item type.
        check(item is FollowYourFavoritesData)

        binding.buttonStartFollowing.setOnClickListener { listener.onPrimaryAction() }
        binding.buttonClose.setOnClickListener { listener.onSecondaryAction() }
    }
}
