/*
 * Handles "recentlyadded" links: the link is recorded before any check, then the recently added
 * shelf opens if getRenmeFen() lists it, else openHomeRoot() runs.
 */
package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker
import policy.HomeSections
import renmefen.RenmeFenProvider

/**
 * Opens the recently added shelf when the policy offers it, otherwise the home tab.
 */
class RecentlyAddedCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker,
    private val renmeFenProvider: RenmeFenProvider
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "recentlyadded"

    override fun navigateDeepLink(uri: Uri) {
        analytics.trackScheme(getHostKey(), uri.toString())
        // getRenmeFen() is called on every link rather than stored, so the branch follows whatever
        // shelves it returns at that moment.
        if (HomeSections.Shelf.RecentlyAddedShelf in renmeFenProvider.getRenmeFen().shelves) {
            navigator().navigation().openShelf(HomeSections.Shelf.RecentlyAddedShelf)
        } else {
            navigator().navigation().openHomeRoot()
        }
    }
}
