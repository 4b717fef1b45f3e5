/*
 * Handles the exclusivelivestreams link, which is always tracked. If the browse categories from
 * getRenmeFen contain ExclusiveLivestreams, openExclusives runs; otherwise openWatch runs.
 */
package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker
import policy.HomeSections
import renmefen.RenmeFenProvider

/**
 * Opens the exclusive livestreams when the policy offers them, otherwise the Watch tab.
 */
class ExclusiveLivestreamsCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker,
    private val renmeFenProvider: RenmeFenProvider
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "exclusivelivestreams"

    override fun navigateDeepLink(uri: Uri) {
        analytics.trackScheme(getHostKey(), uri.toString())
        // The categories are read each time a link is handled, so the choice follows whatever
        // getRenmeFen returns at that moment.
        if (HomeSections.BrowseCategory.ExclusiveLivestreams in renmeFenProvider.getRenmeFen().browseCategories) {
            navigator().navigation().openExclusives()
        } else {
            navigator().navigation().openWatch()
        }
    }
}
