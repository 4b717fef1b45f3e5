/*
 * Callbacks from the plan screen's rows and buttons. Terms taps carry the URL with the plan's
 * period and tier.
 */
package app.plan

import billing.plan.ServiceLevel
import billing.plan.SubscriptionPeriod

interface PlanListener {
    fun onBackClicked()
    fun onContinueClicked()
    fun onRestoreClicked()
    fun onTosClicked(tosUrl: String, period: SubscriptionPeriod, serviceLevel: ServiceLevel)
    fun onRetryClicked()
}
