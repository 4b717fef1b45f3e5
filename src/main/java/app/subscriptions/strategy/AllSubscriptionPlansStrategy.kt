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
        // A null payload yields an empty list. Every plan is kept, with no service-level filter.
        return fetchPlans().mapSuspend {
            (it?.toMutableList() ?: emptyList())
                .map { plan -> PurchaseMapper.map(plan, userSession.getCurrentUser()) }
                .sortedWith(compareBy { it.priceValue })
                .toMutableList()
        }
    }

    private suspend fun fetchPlans(): ApiResult<List<Plan>> {
        // Only users whose tags include "without_trial" get non-trial plans. Users with no tags,
        // or any other tags, fall through to trial plans. The return inside let exits the
        // function.
        userSession.getCurrentUser().getTags()?.let { tags ->
            val type = if (WITHOUT_TRIAL_TAG in tags) {
                PlanType.NonTrial
            } else PlanType.Trial
            return planRepository.getSubscriptionPlans(type)
        }
        return planRepository.getSubscriptionPlans(PlanType.Trial)
    }

    companion object {
        private const val WITHOUT_TRIAL_TAG = "without_trial"
    }
}
