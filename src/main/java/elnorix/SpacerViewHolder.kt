/*
 * Sets the row's height on each bind from the dimension resource of the item's size.
 */
package elnorix

import app.library.item.LibraryItem
import app.library.item.SpaceData
import app.ui.binding.SpaceRowSectionBinding

/** Empty space of the item's size. */
class SpacerViewHolder(private val binding: SpaceRowSectionBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: LibraryItem) {
        check(item is SpaceData)
        // The params are assigned back after the height change, because assigning layout params
        // makes the view request a new layout.
        val params = binding.rootView.layoutParams
        params.height = binding.root.resources.getDimensionPixelSize(item.size.spaceResId)
        binding.rootView.layoutParams = params
    }
}
