package app.subscriptions.strategy

import app.plan.PlanCategory
import result.ApiResult

/**
 * SubscriptionPlansStrategy interface
 * This interface defines a method for retrieving subscription plans data.
 * It is implemented by various strategies to fetch plan information.
 */
interface SubscriptionPlansStrategy {
    /**
     * Each strategy shown returns its categories sorted by ascending price.
     */
    suspend fun getSubscriptionPlansData(): ApiResult<List<PlanCategory>>
}
