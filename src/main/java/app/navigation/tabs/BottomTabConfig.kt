/*
 * Maps each of the four bottom-bar tab types to its root router destination, its first screen and
 * its menu item id, and names HomeTab as the default. Each lookup is a when over the tab objects
 * with no else branch, so a new tab type needs a branch in all three.
 */
package app.navigation.tabs

import androidx.annotation.IdRes
import app.deeplink.RootRouters
import app.navigation.ContainerScreen
import app.navigation.tabs.TabTypes.BrowseTab
import app.navigation.tabs.TabTypes.HomeTab
import app.navigation.tabs.TabTypes.StashTab
import app.navigation.tabs.TabTypes.WatchTab
import app.navigation2.BrowseScreens
import app.navigation2.Screens
import app.router.Screen
import net.bravatec.multiband.R

/**
 * Tabs config for the bottom navigation.
 */
class BottomTabConfig : TabConfig {

    override fun getDestination(tab: StackEntry): ContainerScreen {
        return when (tab) {
            HomeTab -> RootRouters.homeRouter()
            BrowseTab -> RootRouters.browseRouter()
            WatchTab -> RootRouters.watchRouter()
            StashTab -> RootRouters.stashRouter()
        }
    }

    override fun getDefaultTab(): StackEntry {
        return HomeTab
    }


    /**
     * TabContainerFragment passes this screen to replaceAfterRoot on first creation, so it becomes
     * the tab's first screen above the router root; BrowseTab opens the search root here.
     */
    override fun createFragment(tab: StackEntry): Screen {
        return when (tab) {
            HomeTab -> BrowseScreens.HomeScreen()
            BrowseTab -> Screens.SearchRootScreen()
            WatchTab -> Screens.WatchScreen()
            StashTab -> Screens.MyLibraryScreen()

        }
    }

    /**
     * These ids must match the bottom navigation menu entries so a tab and its menu item can be
     * matched.
     */
    @IdRes
    override fun getMenuItemId(tab: StackEntry): Int {
        return when (tab) {
            HomeTab -> R.id.nav_home
            BrowseTab -> R.id.nav_browse
            WatchTab -> R.id.nav_watch
            StashTab -> R.id.nav_stash
        }
    }
}
