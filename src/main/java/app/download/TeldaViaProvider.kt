package app.download

import app.subscription2.Gateway
import subscription.SubscriptionProvider
import javax.inject.Inject

/**
 * Remembers which provider the user signed in through. Its callers sign the user out when
 * [isTeldaViaActive] is true: a TeldaVia sign-in whose TeldaVia plan is not active.
 */
class TeldaViaProvider @Inject constructor(
    private val subscriptionProvider: SubscriptionProvider
) {
    private var providerName: String? = null

    fun setProviderName(name: String?) {
        providerName = name
    }

    fun clearProviderName() {
        providerName = null
    }

    /**
     * True when the sign-in came through TeldaVia and the current subscription is no active
     * TeldaVia plan; false for every other sign-in.
     */
    fun isTeldaViaActive(): Boolean =
        providerName.equals(Gateway.TeldaVia.name, ignoreCase = true) &&
            subscriptionProvider.subscription.let { !(it.isTeldaVia && it.isSubscribed) }
}
