package nordaro

import subscription.SubscriptionProvider
import app.analytics4.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import billing2.BillingManager
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import subscription.SubscriptionManager2
import billing.plan.ExclusiveOffer
import app.billing3.SubscriptionRepository

/**
 * Every ViewModel this factory creates shares the one plan given to the assisted factory.
 */
class NordaRoViewModelFactory @AssistedInject constructor(
    private val application: Application,
    private val accountStore: SubscriptionProvider,
    private val trialRepository: SubscriptionRepository,
    private val billingManager: BillingManager,
    private val stripeRepository: SubscriptionManager2,
    private val navigator: AnalyticsTracker,
    @Assisted private val plan: ExclusiveOffer?,
) : ViewModelProvider.AndroidViewModelFactory(application) {
    /**
     * modelClass is ignored, and a NordaRoViewModel is always returned. The cast is unchecked,
     * so asking for any other class fails where the result is used as that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return NordaRoViewModel(
            application,
            accountStore,
            trialRepository,
            billingManager,
            stripeRepository,
            navigator,
            plan,
        ) as T
    }
}
