/*
 * Handles the sony360shows host. After the superclass step, an active subscription opens the empty
 * player and any other state opens the Sony 360 screen.
 */
package app.deeplink.command

import android.net.Uri
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.DeeplinkEvent.DeeplinkTarget
import actions.DeepLinkActionHandler
import renmefen.RenmeFenProvider

class Sony360ShowsLinkCommand(
    router: DeepLinkActionHandler,
    analytics: AnalyticsTracker,
    private val subscription: RenmeFenProvider
) : ScreenLinkCommand(router, analytics) {

    override fun getHostKey(): String = "sony360shows"

    override fun getScreenType(): DeeplinkTarget = DeeplinkTarget.Sony360Audio

    override fun navigateDeepLink(uri: Uri) {
        super.navigateDeepLink(uri)
        // The subscription is read when the link is handled, so the branch follows its state at
        // that moment.
        if (subscription.getRenmeFen().isSubscriptionActive()) {
            navigator().navigation().openEmptyPlayer()
        } else {
            navigator().navigation().openSony360()
        }
    }
}
