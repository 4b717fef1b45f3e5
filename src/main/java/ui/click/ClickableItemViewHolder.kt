/*
 * Binds a show-more row so that tapping its button passes the row's section to the click listener.
 */
package ui.click

import android.view.View
import app.home.section2.SectionItem
import app.home.section2.ShowMoreData
import app.ui.binding.ShowMoreItemBinding
import design.carousel.BaseViewHolder

class ClickableItemViewHolder(
    private val binding: ShowMoreItemBinding,
    private val listener: ItemClickListener
) : BaseViewHolder(binding.root) {

    override fun bind(item: SectionItem) {
        binding.apply {
            // Any other item type makes check throw IllegalStateException while binding.
            check(item is ShowMoreData)
            buttonShowMore.setOnClickListener {
                listener.onItemClick(item.section)
            }
        }
    }
}
