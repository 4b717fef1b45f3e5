/*
 * Binds a NavigationTileData item: the icon and title come from resource ids, and a click on the
 * whole row passes the tile's section and screen to the listener.
 */
package elnorix

import app.library.item.LibraryItem
import app.library.item.LibraryItemListener
import app.library.item.NavigationTileData
import app.ui.binding.ItemNavigationTileBinding

/** A navigation tile: icon and title; a click opens the tile's screen. */
class IconTextViewHolder(
    private val binding: ItemNavigationTileBinding,
    private val listener: LibraryItemListener,
) : BaseViewHolder(binding.root) {

    override fun bind(item: LibraryItem) {
        // Any other item type throws IllegalStateException.
        check(item is NavigationTileData)
        binding.imageIcon.setImageResource(item.iconResId)
        binding.textTitle.setText(item.titleResId)
        binding.root.setOnClickListener { listener.onNavigationClick(item.section, item.screen) }
    }
}
