/*
 * Factory, built by Dagger assisted injection, that creates a SubscriptionPlansViewModel. Nine
 * dependencies come from the graph. Four values, planId, billingCycle, offerType and
 * exclusiveOffer, come from the caller through PaywallViewModelFactory. Application is only handed
 * to the superclass, and create passes the other thirteen on in a fixed order.
 */
package billing.plan

import app.account.AccountService
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import app.billing3.SubscriptionRepository
import app.playback.ui.Player
import app.util4.ConnectivityMonitor
import billing2.BillingManager
import billing2.SubscriptionUpgradeNotifier
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import playback.remote.DeviceScanner
import subscription.SubscriptionProvider

class PaywallViewModel @AssistedInject constructor(
    application: Application,
    private val application2: BillingManager,
    private val paywallRepository: SubscriptionUpgradeNotifier,
    private val accountRepository: AnalyticsTracker,
    private val analyticsTracker: SubscriptionProvider,
    private val subscriptionService: SubscriptionRepository,
    private val releaseService: ConnectivityMonitor,
    private val billingRepository: Player,
    private val priceFormatter: DeviceScanner,
    private val preferenceStore: AccountService,
    @Assisted private val planId: String,
    @Assisted private val billingCycle: BillingCycle?,
    @Assisted private val offerType: SubscriptionPlansFragment.Mode,
    @Assisted private val exclusiveOffer: ExclusiveOffer?
) : ViewModelProvider.AndroidViewModelFactory(application) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not read, so every request yields a SubscriptionPlansViewModel. A null
        // billingCycle or exclusiveOffer is passed through unchanged. The cast to T is unchecked
        // because T is erased.
        return SubscriptionPlansViewModel(application2, paywallRepository, accountRepository, analyticsTracker,
            subscriptionService, releaseService, billingRepository, priceFormatter,
            preferenceStore, planId, billingCycle, offerType, exclusiveOffer) as T
    }
}
