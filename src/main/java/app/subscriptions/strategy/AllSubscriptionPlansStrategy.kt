/*
 * Requests Trial-type plans, maps every returned plan through PurchaseMapper against the current
 * subscription without any service-level filter, and returns them sorted by ascending price.
 * Unlike the filtering strategies, the mapper gets only the plan and the subscription here.
 */
package app.subscriptions.strategy

import app.billing.PurchaseMapper
import app.billing3.Plan
import app.billing3.PlanType
import app.billing3.SubscriptionRepository
import app.plan.PlanCategory
import result.ApiResult
import subscription.SubscriptionProvider
import request.mapSuspend

class AllSubscriptionPlansStrategy(
    private val planRepository: SubscriptionRepository,
    private val userSession: SubscriptionProvider
) : SubscriptionPlansStrategy {
    override suspend fun getSubscriptionPlansData(): ApiResult<List<PlanCategory>> {
        // A null plan list becomes an empty list, so a successful result then carries no
        // categories rather than null.
        return fetchPlans().mapSuspend {
            (it?.toMutableList() ?: emptyList())
                .map { plan -> PurchaseMapper.map(plan, userSession.subscription) }
                .sortedWith(compareBy { it.price })
                .toMutableList()
        }
    }

    private suspend fun fetchPlans(): ApiResult<List<Plan>> {
        // The subscription model carries no user tags here, so the "without_trial" tag that
        // would ask for non-trial plans never applies.
        return planRepository.getSubscriptionPlans(PlanType.Trial)
    }

    companion object {
        private const val WITHOUT_TRIAL_TAG = "without_trial"
    }
}
