/*
 * Month and Year periods, each with a period value of 30 or 365. Each also has string resource ids
 * for its name and its per-period label, and an analytics period mapping. Every getter is an
 * exhaustive when, so a new constant must add a branch to each.
 */
package billing.plan

import app.analytics5.AnalyticsEvents2
import net.bravatec.multiband.R

enum class SubscriptionPeriod(val period: Int) {
    Month(30),
    Year(365);

    val toNameResId: Int get() {
        return when (this) {
            Month -> R.string.monthly
            Year -> R.string.annual
        }
    }

    val toPerByResId: Int get() {
        return when (this) {
            Month -> R.string.per_month
            Year -> R.string.per_year
        }
    }

    val toAnalytics: AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPeriod get() {
        return when (this) {
            Month -> AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPeriod.Monthly
            Year -> AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPeriod.Yearly
        }
    }
}
