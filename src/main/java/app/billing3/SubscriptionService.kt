package app.billing3

import rl0.w_2
import vl0.a_2
import vl0.f_2
import vl0.o_2
import vl0.t_2

interface SubscriptionService {
    /**
     * Plan listing and the single-subscription lookup use v2 paths; the other calls use v1.
     */
    @f_2("/api/v2/me/subscriptions/plans/google-play")
    suspend fun getSubscriptionPlans(@t_2("planType") planType: String? = null): w_2<List<Plan>>

    @f_2("/api/v1/me/subscriptions/google-play")
    suspend fun getGooglePlaySubscriptions(): w_2<List<SubscriptionResponse>>

    @o_2("/api/v1/me/subscriptions/stripe/end-trial")
    suspend fun endStripeTrial(): w_2<Void>

    @f_2("/api/v2/me/subscriptions")
    suspend fun getSubscriptionV2(): w_2<SubscriptionResponse>

    @o_2("/api/v1/me/subscriptions/google-play")
    suspend fun registerGooglePlayReceipt(@a_2 receipt: SubscriptionReceipt): w_2<Void>

    /**
     * Takes every receipt in one call, unlike registerGooglePlayReceipt, which takes one.
     */
    @o_2("/api/v1/me/subscriptions/google-play/restore")
    suspend fun restoreGooglePlaySubscriptions(@a_2 receipts: List<SubscriptionReceipt>): w_2<Void>
}
