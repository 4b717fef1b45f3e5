/*
 * Dagger assisted factory building NordaRoViewModelFactory from a caller-supplied, possibly null
 * ExclusiveOffer.
 */
package nordaro

import dagger.assisted.AssistedFactory
import billing.plan.ExclusiveOffer

@AssistedFactory
interface NordaRoAssistedFactory {
    fun create(plan: ExclusiveOffer?): NordaRoViewModelFactory
}
