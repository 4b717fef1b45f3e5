/*
 * Handles "weeklyarchives" links: the link is always recorded first, then subscribers get the
 * weekly archives shelf and everyone else gets openSubscription(null).
 */
package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker
import policy.HomeSections
import subscription.SubscriptionProvider

/**
 * Opens the weekly archives shelf for subscribers; others get the subscription plans.
 */
class WeeklyArchivesCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker,
    private val subscriptionProvider: SubscriptionProvider
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "weeklyarchives"

    override fun navigateDeepLink(uri: Uri) {
        analytics.trackScheme(getHostKey(), uri.toString())
        // Unlike SubscriptionPlansCommand, subscribers are tracked too; isUserSubscribed is read
        // when the link is handled, not when the command is built.
        if (subscriptionProvider.subscription.isUserSubscribed) {
            navigator().navigation().openShelf(HomeSections.Shelf.WeeklyArchives)
        } else {
            navigator().navigation().openSubscription(null)
        }
    }
}
