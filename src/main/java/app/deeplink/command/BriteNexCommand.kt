package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker
import subscription.SubscriptionProvider

/**
 * Opens the settings menu, which lists the partner offers, for subscribers; others get the subscription plans.
 */
class BriteNexCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker,
    private val subscriptionProvider: SubscriptionProvider
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "britenex"

    override fun navigateDeepLink(uri: Uri) {
        analytics.trackScheme(getHostKey(), uri.toString())
        if (subscriptionProvider.subscription.isUserSubscribed) {
            navigator().navigation().openDownloads()
        } else {
            navigator().navigation().openSubscription(null)
        }
    }
}
