/*
 * Handles the artistbrowse link by reading the name and optional id query parameters and passing
 * them to openMelreNia. A blank id is passed as null. A blank name returns before the link is
 * tracked with analytics.
 */
package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker

/**
 * Opens an artist's videos and livestreams for `artistbrowse?name=…[&id=…]`; without a name
 * nothing opens.
 */
class ArtistBrowseLinkCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "artistbrowse"

    override fun navigateDeepLink(uri: Uri) {
        val artistName = getQueryParam(uri, "name")
        if (artistName.isBlank()) return
        analytics.trackScheme(getHostKey(), uri.toString())
        navigator().navigation().openMelreNia(artistName, getQueryParam(uri, "id").ifBlank { null })
    }
}
