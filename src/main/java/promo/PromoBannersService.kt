package promo

import result.ApiResult

/** The promo banners endpoint (implemented by promo.banners.DefaultPromoBannersService). */
interface PromoBannersService {
    suspend fun getPromoBanners(
        userId: String,
        isSubscriber: Boolean,
        clientPlatform: String
    ): ApiResult<List<PromoData>>
}
