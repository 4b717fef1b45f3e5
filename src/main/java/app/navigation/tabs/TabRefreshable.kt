/*
 * Lets a tab's first child reload when TabBarNavigator switches back to an existing tab.
 */
package app.navigation.tabs

interface TabRefreshable {

    fun refresh()
}
