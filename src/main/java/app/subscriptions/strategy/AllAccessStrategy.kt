/*
 * Requests plans from the repository, keeps only those whose service level matches AllAccess or
 * AllAccessHiRes, converts each through PurchaseMapper against the current subscription and sorts
 * the result by ascending price. The ignoreTrial flag is used twice: it picks the plan type
 * requested and is also handed to the mapper.
 */
package app.subscriptions.strategy

import app.billing.PurchaseMapper
import app.billing3.Plan
import app.billing3.PlanType
import app.billing3.SubscriptionRepository
import app.plan.PlanCategory
import result.ApiResult
import subscription.SubscriptionProvider
import billing.plan.ServiceLevel
import request.mapSuspend

class AllAccessStrategy(
    private val planRepository: SubscriptionRepository,
    private val userSession: SubscriptionProvider,
    private val ignoreTrial: Boolean
) : SubscriptionPlansStrategy {
    override suspend fun getSubscriptionPlansData(): ApiResult<List<PlanCategory>> {
        // With ignoreTrial false only NonTrial plans are requested; with ignoreTrial true the call
        // passes null instead.
        val type = if (ignoreTrial) null else PlanType.NonTrial
        return planRepository.getSubscriptionPlans(type).mapSuspend {
            val plan = it ?: emptyList()
            plan.filter {
                matchesAllAccess(it)
            }.map {
                // The fourth argument tells the mapper whether the user is already subscribed.
                PurchaseMapper.map(
                    it,
                    userSession.subscription,
                    ignoreTrial,
                    userSession.subscription.isSubscribed
                )
            }.sortedWith(compareBy { it.price })
        }
    }

    private fun matchesAllAccess(plan: Plan): Boolean {
        val matchingServiceLevelNames = arrayOf(
            ServiceLevel.AllAccess.serviceLevel, ServiceLevel.AllAccessHiRes.serviceLevel
        )
        return matchingServiceLevelNames.contains(plan.serviceLevel)
    }
}
