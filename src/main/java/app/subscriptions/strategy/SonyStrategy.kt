/*
 * Requests plans with the repository's default arguments, keeps only those whose service level
 * equals AllAccessHiRes, maps each through PurchaseMapper with upgradeMode set from the user's
 * subscribed state, and sorts the result by ascending price.
 */
package app.subscriptions.strategy

import app.billing.PurchaseMapper
import app.billing3.Plan
import app.billing3.SubscriptionRepository
import app.plan.PlanCategory
import result.ApiResult
import subscription.SubscriptionProvider
import billing.plan.ServiceLevel
import request.mapSuspend

class SonyStrategy(
    private val planRepository: SubscriptionRepository,
    private val userSession: SubscriptionProvider
) : SubscriptionPlansStrategy {
    override suspend fun getSubscriptionPlansData(): ApiResult<List<PlanCategory>> {
        return planRepository.getSubscriptionPlans().mapSuspend {
            // A null list from the repository yields an empty result.
            val plan = it ?: emptyList()
            plan.filter(::matchesAllAccessHiRes)
                .map {
                    PurchaseMapper.map(
                        it,
                        userSession.subscription,
                        upgradeMode = userSession.subscription.isSubscribed
                    )
                }
                .sortedWith(compareBy { it.price })
        }
    }

    private fun matchesAllAccessHiRes(plan: Plan): Boolean {
        val matchingServiceLevelName = ServiceLevel.AllAccessHiRes.serviceLevel
        // Matching is exact string equality on the service-level name, so AllAccess plans are
        // dropped.
        return plan.serviceLevel == matchingServiceLevelName
    }
}
