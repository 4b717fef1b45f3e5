package app.theme

import net.bravatec.multiband.R

/**
 * Defaults are color resource IDs; Dark and Tertiary differ only in background.
 */
sealed class ColorScheme : ColorSet {
    data class Dark(
        @api.annotations.ColorRes override val bgColor: Int = R.color.background_primary,
        @api.annotations.ColorRes override val textColor: Int = R.color.text_icons_primary,
        @api.annotations.ColorRes override val secondaryTextColor: Int = R.color.text_icons_secondary
    ) : ColorSet

    /**
     * Same text colors as Dark, with the tertiary background.
     */
    data class Tertiary(
        @api.annotations.ColorRes override val bgColor: Int = R.color.background_tertiary,
        @api.annotations.ColorRes override val textColor: Int = R.color.text_icons_primary,
        @api.annotations.ColorRes override val secondaryTextColor: Int = R.color.text_icons_secondary
    ) : ColorSet

}
