/*
 * Shows or hides the badge on one bottom-navigation item, creating the badge if absent and
 * shifting it 9 dp left and 7 dp down only when it is shown.
 */
package app.util4

import app.core.FormatUtils
import com.google.android.material.bottomnavigation.BottomNavigationView

object BottomNavBadgeHelper {

    fun setBadgeVisible(bottomNav: BottomNavigationView, itemId: Int, visible: Boolean) = bottomNav.getOrCreateBadge(itemId).let { badge ->

        if (visible) {
            badge.setHorizontalOffset(-FormatUtils.dpToPx(bottomNav.context, 9))
            badge.setVerticalOffset(FormatUtils.dpToPx(bottomNav.context, 7))
        }

        badge.setVisible(visible)
    }
}
