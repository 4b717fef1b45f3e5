/*
 * Implements promo banner loading by passing the user id, subscriber flag and client platform to
 * PromoBannersApi.
 */
package promo.banners

import promo.PromoData
import promo.PromoBannersService
import request.RetrofitResponseUtils
import result.ApiResult

internal class DefaultPromoBannersService(private val api: PromoBannersApi) : PromoBannersService {

    /**
     * The call runs inside RetrofitResponseUtils.execute under its log label, and the awaited
     * outcome is returned as the ApiResult.
     */
    override suspend fun getPromoBanners(
        userId: String,
        isSubscriber: Boolean,
        clientPlatform: String
    ): ApiResult<List<PromoData>> = RetrofitResponseUtils
        .execute("get promo banners") { api.getPromoBanners(userId, isSubscriber, clientPlatform) }
        .await()
}
