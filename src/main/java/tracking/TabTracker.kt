package tracking

import app.analytics4.AnalyticsTracker
import app.browse.PendingNavigation
import net.bravatec.multiband.R

/**
 * Keeps the bottom-navigation tab the user is on, so screens can name the tab in their paths.
 * Selecting Watch reports the screen it was opened from, which PendingNavigation holds once.
 */
class TabTracker(
    private val analyticsTracker: AnalyticsTracker,
    private val pendingNavigation: PendingNavigation,
) {
    var currentTab: Tab = Tab.Home
        private set

    /**
     * An id of no tab leaves the current tab as it is.
     */
    fun trackTabSelected(menuItemId: Int) {
        val tab = Tab.values().firstOrNull { it.menuItemId == menuItemId } ?: return
        currentTab = tab
        if (tab == Tab.Watch) {
            analyticsTracker.trackPreviousScreenLabel(pendingNavigation.consumePending())
        }
    }

    enum class Tab(val menuItemId: Int, val label: String) {
        Home(R.id.nav_home, "home"),
        Search(R.id.nav_browse, "search"),
        Watch(R.id.nav_watch, "watch"),
        MyLibrary(R.id.nav_stash, "my library")
    }

    enum class Source(val label: String) {
        MyLibrary(Tab.MyLibrary.label)
    }
}
