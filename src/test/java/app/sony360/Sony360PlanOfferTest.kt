/*
 * Builds a Sony360LearnMoreViewModel over a SubscriptionProvider that holds one Subscription,
 * sends it one action, and returns the state it settles in. Only the access list and the action
 * change between calls. The assertions tie the offered BillingCycle to the listener's current plan
 * for Upgrade, and expect monthly for Subscribe.
 */
package app.sony360

import android.os.Looper
import app.subscription2.Gateway
import app.subscription2.Subscription
import app.subscription2.SubscriptionStatus
import app.util4.ConnectivityMonitor
import billing.plan.BillingCycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import subscription.SubscriptionProvider

/** The 360 Reality Audio page offers the plan that fits the listener's current one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class Sony360PlanOfferTest {

    private fun offerFor(accessList: String?, action: Sony360LearnMoreViewModel.Action): Sony360LearnMoreViewModel.State {
        val provider = SubscriptionProvider()
        // Every other Subscription field is fixed, so the access list string is the only input
        // that varies between calls.
        provider.onSubscriptionChanged(Subscription("u1", "s1", null, 0L, 0L, false, true, accessList,
            false, false, Gateway.GooglePlay, SubscriptionStatus.Undefined))
        val viewModel = Sony360LearnMoreViewModel(ConnectivityMonitor(RuntimeEnvironment.getApplication()), provider)
        viewModel.processEvent(action)
        // Runs the tasks queued on the main looper, so the state read next reflects the action and
        // not the initial state.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun upgradeKeepsTheYearlyPeriodAndSubscribeOffersMonthly() {
        // For example, Upgrade from "premium_yearly" gives Year, and Upgrade from
        // "premium_monthly" gives Month.
        assertEquals(Sony360LearnMoreViewModel.State.ShowSubscription(BillingCycle.Year),
            offerFor("premium_yearly", Sony360LearnMoreViewModel.Action.Upgrade))
        assertEquals(Sony360LearnMoreViewModel.State.ShowSubscription(BillingCycle.Month),
            offerFor("premium_monthly", Sony360LearnMoreViewModel.Action.Upgrade))
        // Subscribe gives Month even when the access list is yearly.
        assertEquals(Sony360LearnMoreViewModel.State.ShowSubscription(BillingCycle.Month),
            offerFor("premium_yearly", Sony360LearnMoreViewModel.Action.Subscribe))
    }
}
