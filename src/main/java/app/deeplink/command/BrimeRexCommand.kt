/*
 * Handles the brimerex link: each one is recorded with analytics and then opens Shelf.BrimeRex.
 * The link's query parameters are not read.
 */
package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker
import policy.HomeSections.Shelf

/**
 * Opens the live audio streams shelf of the home tab.
 */
class BrimeRexCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "brimerex"

    override fun navigateDeepLink(uri: Uri) {
        analytics.trackScheme(getHostKey(), uri.toString())
        navigator().navigation().openShelf(Shelf.BrimeRex)
    }
}
