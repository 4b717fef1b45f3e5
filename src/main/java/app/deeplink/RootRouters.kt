/*
 * Returns a new ContainerScreen for one of the four tabs on each call; DeeplinkNavigator hands
 * these to the root replace.
 */
package app.deeplink

import app.navigation.ContainerScreen
import app.navigation.tabs.TabTypes

object RootRouters {
    fun browseRouter() = ContainerScreen(TabTypes.BrowseTab)

    fun homeRouter() = ContainerScreen(TabTypes.HomeTab)

    fun stashRouter() = ContainerScreen(TabTypes.StashTab)

    fun watchRouter() = ContainerScreen(TabTypes.WatchTab)
}
