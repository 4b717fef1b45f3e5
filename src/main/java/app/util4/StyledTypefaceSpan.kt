/*
 * A text span that swaps the paint's typeface for both drawing and measuring. When the replaced
 * typeface had bold or italic and the new one lacks it, the style is faked on the paint.
 */
package app.util4

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class StyledTypefaceSpan(family: String?, private val typeface: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, typeface)
    }

    companion object Applier {
        // Fakes bold/italic styles that the old typeface had but the new one lacks
        private fun applyStyle(paint: Paint, typeface: Typeface) {
            val old = paint.typeface
            val oldStyle = old?.style ?: 0
            // Style bits present on the old typeface but missing from the new one; old BOLD_ITALIC
            // (3) with new ITALIC (2) gives 3 and not 2, which is 1, so only bold is faked.
            val fake = oldStyle and typeface.style.inv()
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (fake and Typeface.ITALIC != 0) {
                // A negative skew slants the glyphs to imitate italics.
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }
    }

}
