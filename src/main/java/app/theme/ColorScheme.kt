/*
 * Defines the closed set of color schemes. Each scheme is a data class whose defaults are color
 * resource IDs, not resolved colors. Dark and Tertiary differ only in their default background.
 * Any field can be overridden per instance.
 */
package app.theme

import net.bravatec.multiband.R

sealed class ColorScheme : ColorSet {
    data class Dark(
        @androidx.annotation.ColorRes override val bgColor: Int = R.color.background_primary,
        @androidx.annotation.ColorRes override val textColor: Int = R.color.text_icons_primary,
        @androidx.annotation.ColorRes override val secondaryTextColor: Int = R.color.text_icons_secondary
    ) : ColorScheme()

    data class Tertiary(
        @androidx.annotation.ColorRes override val bgColor: Int = R.color.background_tertiary,
        @androidx.annotation.ColorRes override val textColor: Int = R.color.text_icons_primary,
        @androidx.annotation.ColorRes override val secondaryTextColor: Int = R.color.text_icons_secondary
    ) : ColorScheme()

}
