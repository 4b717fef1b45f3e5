/*
 * The full uri, not just its host, is passed to openSxmWelcome, so query parameters reach the
 * welcome flow. An active subscription means no navigation happens.
 */
package app.deeplink.command

import android.net.Uri
import actions.DeepLinkActionHandler
import renmefen.RenmeFenProvider

/** Opens the SXM welcome screen unless the subscription is active. */
open class SxmWelcomeLinkCommand(
    router: DeepLinkActionHandler,
    private val subscription: RenmeFenProvider
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "sxmwelcome"

    override fun navigateDeepLink(uri: Uri) {
        if (!subscription.getRenmeFen().isSubscriptionActive()) {
            navigator().openSxmWelcome(uri)
        }
    }
}
