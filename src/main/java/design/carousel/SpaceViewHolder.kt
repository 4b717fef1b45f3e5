/*
 * Renders a spacer row whose background color and height come from the bound SpaceData.
 */
package design.carousel

import app.ui.binding.SpaceRowSectionBinding
import app.android.ext.ColorResolver
import app.home.section2.SectionItem
import app.home.section2.SpaceData

class SpaceViewHolder(private val binding: SpaceRowSectionBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: SectionItem) {
        check(item is SpaceData)
        binding.rootView.apply {
            setBackgroundColor(ColorResolver.getColor(binding.root.context, item.backgroundColorResId))
            // Reassigning the params after changing the height makes the view request a new
            // layout, so the new height takes effect.
            layoutParams = layoutParams.apply {
                height = binding.root.resources.getDimensionPixelSize(item.spaceSize.spaceResId)
            }
        }
    }

}
