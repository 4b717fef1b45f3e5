package app.deeplink.command

import actions.DeepLinkActionHandler
import android.net.Uri
import app.analytics4.AnalyticsTracker
import billing.plan.BillingCycle
import subscription.SubscriptionProvider

/**
 * Opens the subscription plans, preselecting the cycle given as `plan=month|year`. A subscriber
 * who names no plan is left where they are.
 */
class SubscriptionPlansCommand(
    router: DeepLinkActionHandler,
    private val analytics: AnalyticsTracker,
    private val subscriptionProvider: SubscriptionProvider
) : UniversalLinkCommand(router) {

    override fun getHostKey(): String = "subscriptionplans"

    override fun navigateDeepLink(uri: Uri) {
        val plan = BillingCycle.entries.firstOrNull { it.name.equals(getQueryParam(uri, "plan"), true) }
        if (plan == null && subscriptionProvider.subscription.isUserSubscribed) return
        analytics.trackScheme(getHostKey(), uri.toString())
        navigator().navigation().openSubscription(plan)
    }
}
