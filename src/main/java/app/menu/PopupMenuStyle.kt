/*
 * Sealed set of popup themes; each supplies the style resource that show applies.
 */
package app.menu

import androidx.annotation.StyleRes
import net.bravatec.multiband.R

sealed class PopupMenuStyle {
    data class Default(@StyleRes override val styleRes: Int = R.style.PopupMenuStyleDark) :
        PopupMenuStyle()

    abstract val styleRes: Int
}
