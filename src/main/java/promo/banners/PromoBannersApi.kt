/*
 * Retrofit definition of a suspending GET on api/v1/banners.
 */
package promo.banners

import promo.PromoData
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PromoBannersApi {

    /**
     * The three arguments go out as query parameters, and the raw Response comes back unconverted.
     */
    @GET("api/v1/banners")
    suspend fun getPromoBanners(
        @Query("userId") userId: String,
        @Query("isSubscriber") isSubscriber: Boolean,
        @Query("clientPlatform") clientPlatform: String
    ): Response<List<PromoData>>

}
