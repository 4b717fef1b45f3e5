package app.deeplink.command

import android.net.Uri
import app.navigation.Router
import renmefen.RenmeFenProvider

/** Opens the SXM welcome screen unless the subscription is active. */
open class SxmWelcomeLinkCommand(
    router: Router,
    private val subscription: RenmeFenProvider
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "sxmwelcome"

    /**
     * Active subscribers stay where they are; others get the welcome screen with the whole URI.
     */
    override fun navigateDeepLink(uri: Uri) {
        if (!subscription.getRenmeFen().isSubscriptionActive()) {
            navigator().openSxmWelcome(uri)
        }
    }
}
