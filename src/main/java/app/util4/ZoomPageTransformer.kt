/*
 * Shrinks and fades ViewPager2 pages as they move off centre, and fully hides pages more than one
 * page away.
 */
package app.util4

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

class ZoomPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        when {
            position < -1 -> view.alpha = 0f
            position <= 1 -> {
                // Scale falls with distance from the centre but never goes below 0.85; position
                // 0.1 gives 0.9, and 0.5 gives 0.85.
                val scaleFactor = max(0.85f, 1 - abs(position))
                val vertMargin: Float = pageHeight * (1 - scaleFactor) / 2
                val horzMargin: Float = pageWidth * (1 - scaleFactor) / 2
                // Shifts the shrunken page back toward the centre, offset by half the vertical
                // margin.
                view.translationX = if (position < 0) {
                    horzMargin - vertMargin / 2
                } else {
                    -horzMargin + vertMargin / 2
                }
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor
                // Alpha maps the scale range 0.85 to 1 onto 0.5 to 1; a scale of 0.9 gives about
                // 0.67.
                view.alpha = 0.5f + (((scaleFactor - 0.85f) / (1 - 0.85f)) * (1f - 0.5f))
            }
            else -> view.alpha = 0f
        }
    }
}
