/*
 * Feeds one subscription into a real SubscriptionProvider, wraps it in TeldaViaProvider, sets the
 * sign-in provider name and reads isTeldaViaActive, so each case varies only the name, the plan's
 * gateway and whether it is active.
 */
package app.download

import app.subscription2.Gateway
import app.subscription2.Subscription
import app.subscription2.SubscriptionStatus
import org.junit.Assert.assertEquals
import org.junit.Test
import subscription.SubscriptionProvider

/**
 * The partner sign-in's rule: a sign-in through the partner is refused (true) unless the subscription is an active
 * partner plan; any other sign-in never is.
 */
class TeldaViaProviderTest {
    /**
     * An active plan is built as ActivePaid and an inactive one as Ended; every other field is
     * held fixed.
     */
    private fun plan(gateway: Gateway, active: Boolean) = Subscription("u", "s", null, 0L, 0L, false, active, null, true, false, gateway,
        if (active) SubscriptionStatus.ActivePaid else SubscriptionStatus.Ended)

    private fun refused(provider: String?, subscription: Subscription): Boolean {
        // onSubscriptionChanged runs before TeldaViaProvider is built, so the check sees this
        // subscription.
        val subscriptions = SubscriptionProvider().apply { onSubscriptionChanged(subscription) }
        return TeldaViaProvider(subscriptions).apply { setProviderName(provider) }.isTeldaViaActive()
    }

    @Test
    fun onlyAPartnerSignInWithoutAnActivePartnerPlanIsRefused() {
        assertEquals(false, refused("teldaVia", plan(Gateway.TeldaVia, active = true)))
        assertEquals(true, refused("teldaVia", plan(Gateway.TeldaVia, active = false)))
        // An active plan from another gateway does not count as a partner plan.
        assertEquals(true, refused("teldaVia", plan(Gateway.Stripe, active = true)))
        // Sign-ins named "local" or with no name pass even with an ended partner plan.
        assertEquals(false, refused("local", plan(Gateway.TeldaVia, active = false)))
        assertEquals(false, refused(null, plan(Gateway.TeldaVia, active = false)))
    }
}
