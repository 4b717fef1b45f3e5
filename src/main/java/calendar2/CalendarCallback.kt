/*
 * Extends NullableViewHolderProvider with a request to open subscription plans, passing a result
 * flag and an optional previous screen.
 */
package calendar2

import app.analytics5.AnalyticsEvents2
import ui.holder.NullableViewHolderProvider

interface CalendarCallback: NullableViewHolderProvider {
    fun openSubscriptionPlans(
        result: Boolean,
        previousScreen: AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen?
    )
}
