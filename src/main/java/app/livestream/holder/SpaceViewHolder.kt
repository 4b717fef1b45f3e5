/*
 * Sets a row's height from the dimension resource named by the item's size, and leaves the row's
 * content untouched.
 */
package app.livestream.holder

import android.view.ViewGroup
import app.ui.binding.SpaceRowSectionBinding
import livestream3.ItemViewHolder
import ui.loading.ListItem
import livestream3.LivestreamSpaceData

class SpaceViewHolder(
    private val binding: SpaceRowSectionBinding
): ItemViewHolder(binding.root) {
    override fun bind(item: ListItem) {
        check(item is LivestreamSpaceData)
        val rootView = binding.rootView
        (rootView.layoutParams as ViewGroup.LayoutParams).let {
            it.height = binding
                .root
                .resources
                .getDimensionPixelSize(item.size.spaceResId)
            // Assigning the params back makes the view request a new layout with the new height.
            rootView.layoutParams = it
        }
    }
}
