/*
 * Inflates a menu row and fills its title and icon from the attributes at index 0 and 1 of the
 * SearchMenuItemView styleable.
 */
package net.bravatec.livephish.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.LayoutSearchMenuItemBinding
import net.bravatec.multiband.R as Attrs

class SearchMenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutSearchMenuItemBinding

    init {
        binding = LayoutSearchMenuItemBinding.inflate(LayoutInflater.from(context), this, true)
        context.theme.obtainStyledAttributes(
            attrs,
            Attrs.styleable.SearchMenuItemView,
            0, 0
        ).apply {
            try {
                binding.searchMenuTitle.text = getString(0)
                val iconResId = getResourceId(1, 0)
                // A resource id of 0 means no icon attribute was given, so the icon from the
                // layout stays.
                if (iconResId != 0) {
                    binding.searchMenuIcon.setImageResource(iconResId)
                }
            } finally {
                recycle()
            }
        }
    }
}
