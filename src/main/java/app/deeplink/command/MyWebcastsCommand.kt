/*
 * Handles links whose authority is exactly "mywebcasts": it first records the full link string
 * with the analytics tracker, then calls openMyEvents().
 */
package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker

/**
 * Opens the list of the user's own livestreams.
 */
class MyWebcastsCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "mywebcasts"

    override fun navigateDeepLink(uri: Uri) {
        analytics.trackScheme(getHostKey(), uri.toString())
        navigator().navigation().openMyEvents()
    }
}
