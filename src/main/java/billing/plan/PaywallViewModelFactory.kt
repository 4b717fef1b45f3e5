/*
 * Dagger generates the implementation, filling PaywallViewModel's injected dependencies and
 * passing these four arguments to its @Assisted parameters.
 */
package billing.plan

import dagger.assisted.AssistedFactory

@AssistedFactory
interface PaywallViewModelFactory {
    fun create(planId: String,
               billingCycle: BillingCycle?,
               offerType: SubscriptionPlansFragment.Mode,
               exclusiveOffer: ExclusiveOffer?): PaywallViewModel
}
