/*
 * Handles the followedartists link: it is recorded with analytics and then opens
 * Shelf.FollowedArtists. No query parameter is read, so every such link leads to the same screen.
 */
package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker
import policy.HomeSections.Shelf

/**
 * Opens the followed artists list of the home tab.
 */
class FollowedArtistsCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "followedartists"

    override fun navigateDeepLink(uri: Uri) {
        analytics.trackScheme(getHostKey(), uri.toString())
        navigator().navigation().openShelf(Shelf.FollowedArtists)
    }
}
