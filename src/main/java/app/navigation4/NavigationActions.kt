/*
 * Declares the navigation operations that MainNavigator implements: switching between screens,
 * subscription screens, dialogs, search, back navigation and state restore.
 */
package app.navigation4

import app.analytics5.AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen
import billing.plan.BillingCycle
import app.subscription2.Gateway

interface NavigationActions {
    fun showHomeScreen()
    fun showSearchScreen()
    fun showAlbumsScreen()
    fun showLibraryScreen()
    fun showProfileScreen()
    fun showMenuScreen()

    fun showSubscriptionsScreen()
    /**
     * anchor defaults to null, so callers may omit it; the default is declared here and applies to
     * calls made through this interface.
     */
    fun showSubscriptionsHiResPlansScreen(
        previousScreen: SubscriptionPreviousScreen,
        anchor: BillingCycle? = null
    )

    fun showQueueDetail(previousScreen: SubscriptionPreviousScreen)
    fun showDialog(gateway: Gateway)
    fun showPlaylistsScreen()
    fun showNotificationsScreen()
    fun showSettingsScreen()
    fun showDownloadsScreen()
    fun openNavigationDrawer()
    fun popBackStack()
    fun showSearchResults(query: String)
    fun searchFor(query: String)
    fun restoreNavigationState()
}
