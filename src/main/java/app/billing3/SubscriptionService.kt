/*
 * Retrofit endpoints for plans, Google Play receipts and Stripe trials. Each suspend call returns
 * a raw Response, so non-2xx replies come back as values the caller must check, not as exceptions.
 */
package app.billing3

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SubscriptionService {
    /**
     * A null planType leaves the query parameter off the URL.
     */
    @GET("/api/v2/me/subscriptions/plans/google-play")
    suspend fun getSubscriptionPlans(@Query("planType") planType: String? = null): Response<List<Plan>>

    @GET("/api/v1/me/subscriptions/google-play")
    suspend fun getGooglePlaySubscriptions(): Response<List<SubscriptionResponse>>

    @POST("/api/v1/me/subscriptions/stripe/end-trial")
    suspend fun endStripeTrial(): Response<Void>

    @GET("/api/v2/me/subscriptions")
    suspend fun getSubscriptionV2(): Response<SubscriptionResponse>

    @POST("/api/v1/me/subscriptions/google-play")
    suspend fun registerGooglePlayReceipt(@Body receipt: SubscriptionReceipt): Response<Void>

    @POST("/api/v1/me/subscriptions/google-play/restore")
    suspend fun restoreGooglePlaySubscriptions(@Body receipts: List<SubscriptionReceipt>): Response<Void>
}
