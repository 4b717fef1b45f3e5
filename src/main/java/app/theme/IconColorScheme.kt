/*
 * Adds two drawable resource IDs to the ColorSet fields. Its only variant, Dark, defaults to the
 * same three color resources as ColorScheme.Dark.
 */
package app.theme

import net.bravatec.multiband.R

sealed class IconColorScheme : ColorSet {
    data class Dark(
        @androidx.annotation.ColorRes override val bgColor: Int = R.color.background_primary,
        @androidx.annotation.ColorRes override val textColor: Int = R.color.text_icons_primary,
        @androidx.annotation.ColorRes override val secondaryTextColor: Int = R.color.text_icons_secondary,
        @androidx.annotation.DrawableRes val watchNowIcon: Int = R.drawable.ic_video_dark,
        @androidx.annotation.DrawableRes val listenNowIcon: Int = R.drawable.ic_live_audio_dark
    ) : IconColorScheme()
}
