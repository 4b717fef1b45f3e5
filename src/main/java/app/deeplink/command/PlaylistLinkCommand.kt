/*
 * Opens playlist options for links whose path is /playlist.aspx or whose authority is playlist.
 * The playlist id is taken from a query parameter.
 */
package app.deeplink.command

import android.net.Uri
import actions.DeepLinkActionHandler

class PlaylistLinkCommand(router: DeepLinkActionHandler) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "media.example"

    override fun matches(uri: Uri): Boolean {
        return when (getPathOrAuthority(uri)) {
            "/playlist.aspx", "playlist" -> true
            else -> false
        }
    }

    override fun navigateDeepLink(uri: Uri) {
        // Tries plguid before pl and keeps the first non-empty value. If neither has one, nothing
        // is opened.
        val playlistId: String? = listOf("plguid", "pl")
            .map { getQueryParam(uri, it) }
            .firstOrNull { !it.isNullOrEmpty() }

        if (!playlistId.isNullOrEmpty()) {
            navigator().navigation().openPlaylistOptions(playlistId)
        }
    }
}
