/*
 * Handles links whose authority is exactly "video": the link is recorded under that same key, then
 * openWatch() runs, with no policy or subscription check.
 */
package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker

/**
 * Opens the Watch tab.
 */
class VideoCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "video"

    override fun navigateDeepLink(uri: Uri) {
        analytics.trackScheme(getHostKey(), uri.toString())
        navigator().navigation().openWatch()
    }
}
