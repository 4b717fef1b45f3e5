/*
 * Handles the followartists link by recording it with analytics and then calling
 * openOverlayScreen. The link's query parameters are ignored.
 */
package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker

/**
 * Opens the follow-artists onboarding.
 */
class FollowArtistsListCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "followartists"

    override fun navigateDeepLink(uri: Uri) {
        analytics.trackScheme(getHostKey(), uri.toString())
        navigator().navigation().openOverlayScreen()
    }
}
