/*
 * Handles links on its host key: after recording the link, it opens the matching screen when that
 * browse category is in the browseCategories of getRenmeFen(), and calls openHomeRoot() otherwise.
 */
package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker
import policy.HomeSections
import renmefen.RenmeFenProvider

/**
 * Opens the 360 Reality Audio shows when the policy offers them, otherwise the home tab.
 */
class Sony360ShowsCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker,
    private val renmeFenProvider: RenmeFenProvider
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "sony360"

    override fun navigateDeepLink(uri: Uri) {
        analytics.trackScheme(getHostKey(), uri.toString())
        // Only browseCategories is searched; the category appearing anywhere else in the
        // getRenmeFen() result does not count.
        if (HomeSections.BrowseCategory.Sony360 in renmeFenProvider.getRenmeFen().browseCategories) {
            navigator().navigation().openSony360()
        } else {
            navigator().navigation().openHomeRoot()
        }
    }
}
