package ui.carousel

import android.app.Activity
import androidx.annotation.DimenRes
import app.core.WindowUtils
import net.bravatec.multiband.R

/**
 * Utility class for calculating carousel item width based on number of columns.
 */
object CarouselWidthCalculator {

    private const val DEFAULT_ITEM_COUNT = 1

    /**
     * Calculate the width of each item in a carousel based on number of visible columns.
     *
     * @param activity The activity context
     * @param numberOfColumns Number of columns to display, may be fractional
     * @param dimenMargin Dimension resource for margin between items
     * @return Calculated width in pixels
     */
    fun calculateItemWidth(
        activity: Activity,
        numberOfColumns: Float,
        @DimenRes dimenMargin: Int = R.dimen.carousel_margin_between_items
    ): Int {
        val screenWidth = WindowUtils.getScreenWidth(activity)

        // Any count at or below one, including zero or negative, takes the single-item branch, so
        // the division below always has a divisor above one.
        val width = if (numberOfColumns <= 1.0f) {
            screenWidth - activity.resources.getDimension(R.dimen.carousel_single_item_margin)
        } else {
            // This branch subtracts half the multi-items margin, while calculateWidthForColumns
            // subtracts all of it.
            val marginBetween = activity.resources.getDimension(R.dimen.carousel_multi_items_margin) / 2
            ((screenWidth - marginBetween) - activity.resources.getDimension(dimenMargin) * numberOfColumns.toInt()) / numberOfColumns
        }

        // Truncates toward zero, dropping any fractional pixel.
        return width.toInt()
    }

    /**
     * Calculate width for carousel items based on column count.
     *
     * @param activity The activity context
     * @param numberOfColumns Number of columns (default: 1)
     * @return Calculated width in pixels
     */
    fun calculateWidthForColumns(
        activity: Activity,
        numberOfColumns: Int = DEFAULT_ITEM_COUNT
    ): Int {
        val screenWidth = WindowUtils.getScreenWidth(activity)

        return if (numberOfColumns == 1) {
            val marginSingle = activity.resources.getDimension(R.dimen.carousel_single_item_margin)
            (screenWidth - marginSingle).toInt()
        } else {
            val marginBetween = activity.resources.getDimension(R.dimen.carousel_margin_between_items)
            val marginMulti = activity.resources.getDimension(R.dimen.carousel_multi_items_margin)
            (((screenWidth - marginMulti) - (marginBetween * numberOfColumns.toFloat()))
                    / numberOfColumns.toFloat()).toInt()
        }
    }
}
