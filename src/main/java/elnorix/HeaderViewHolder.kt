/*
 * Binds a HeaderData item to the header row and passes the header's section to the listener when
 * the action is clicked.
 */
package elnorix

import androidx.core.view.isVisible
import app.library.item.HeaderData
import app.library.item.LibraryItem
import app.library.item.LibraryItemListener
import app.ui.binding.HeaderItemBinding

/** A section title; "view all" shows only when the section can show more. */
class HeaderViewHolder(
    private val binding: HeaderItemBinding,
    private val listener: LibraryItemListener,
) : BaseViewHolder(binding.root) {

    override fun bind(item: LibraryItem) {
        // Any other item type throws IllegalStateException, so the adapter may pair this holder
        // only with HeaderData rows.
        check(item is HeaderData)
        binding.tvTitle.setText(item.titleResId)
        binding.tvSubtitle.isVisible = false
        binding.tvAction.isVisible = item.canViewAll
        binding.tvAction.setOnClickListener { listener.onHeaderClick(item.section) }
    }
}
