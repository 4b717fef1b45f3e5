/*
 * ViewPager2 transformer that shrinks and fades pages as they move away from the centre, using the
 * pager's position, where 0 is centred and -1 or 1 is one page to either side. Pages past either
 * side are hidden.
 */
package app.ui

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs
import kotlin.math.max

private const val BASE_ALPHA = 0.5f
private const val MIN_SCALE = 0.85f

class ScalePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(view: View, position: Float) {
        val pageWidth: Int = view.width
        val pageHeight = view.height
        when {
            position < -1 -> view.alpha = 0f
            position <= 1f -> {
                // Scale falls linearly to 0.85 at 0.15 pages from centre and stays there, so
                // position 0.1 gives 0.9.
                val scaleFactor = max(MIN_SCALE, 1 - abs(position))
                val vertMargin = pageHeight*(1 - scaleFactor)/2
                val horizMargin = pageWidth*(1 - scaleFactor)/2

                // Shifts side pages back toward the centre; for a 1000 by 1000 page at scale 0.9
                // both margins are 50, giving 25 for a left page and -25 for a right one.
                view.translationX = if (position < 0) {
                    horizMargin - vertMargin/2
                } else {
                    -horizMargin + vertMargin/2
                }

                // Scale the page down
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Maps scale 0.85 to 1 onto alpha 0.5 to 1: scale 0.9 gives 0.5 + (0.05 / 0.15) *
                // 0.5, about 0.67.
                view.alpha = (BASE_ALPHA + (((scaleFactor- MIN_SCALE)/(1- MIN_SCALE))*(1f- BASE_ALPHA)))
            }
            else -> { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.alpha = 0f
            }
        }
    }
}
