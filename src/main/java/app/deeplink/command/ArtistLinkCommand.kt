/*
 * Handles the artist link by passing its id query parameter to openArtistTracks. A blank id
 * returns before tracking, so analytics records only links that navigate.
 */
package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker

/**
 * Opens an artist page for `artist?id=…`; without an id nothing opens.
 */
class ArtistLinkCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "artist"

    override fun navigateDeepLink(uri: Uri) {
        val artistId = getQueryParam(uri, "id")
        if (artistId.isBlank()) return
        analytics.trackScheme(getHostKey(), uri.toString())
        navigator().navigation().openArtistTracks(artistId)
    }
}
