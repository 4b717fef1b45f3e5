package app.download

import app.subscription2.Gateway
import subscription.SubscriptionProvider
import javax.inject.Inject

/**
 * Remembers which provider the user signed in through; TeldaVia is active while that provider is
 * TeldaVia.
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
     * True when the sign-in came through TeldaVia, or, with no provider name known yet, when the
     * current subscription is billed through TeldaVia.
     */
    fun isTeldaViaActive(): Boolean =
        providerName?.equals(Gateway.TeldaVia.name, ignoreCase = true)
            ?: (subscriptionProvider.subscription?.isTeldaVia == true)
}
