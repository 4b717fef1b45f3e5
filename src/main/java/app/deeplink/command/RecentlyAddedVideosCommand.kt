/*
 * Handles links whose authority is exactly "recentlyaddedvideos". The comparison is
 * case-sensitive, so "RecentlyAddedVideos" is not taken; a taken link is recorded, then
 * openRecentlyAdded() runs.
 */
package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker

/**
 * Opens the recently added videos of the Watch tab.
 */
class RecentlyAddedVideosCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "recentlyaddedvideos"

    override fun navigateDeepLink(uri: Uri) {
        analytics.trackScheme(getHostKey(), uri.toString())
        navigator().navigation().openRecentlyAdded()
    }
}
