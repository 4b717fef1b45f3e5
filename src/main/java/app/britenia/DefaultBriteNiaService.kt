/*
 * Serves banner lists by wrapping the BriteNiaApi call in RequestUtils.requestAsync and awaiting
 * it, so callers get an ApiResult instead of a raw Retrofit Response.
 */
package app.britenia

import app.britenia.response.BriteNiaResponse
import banner.list.BannerListSource
import request.RequestUtils
import result.ApiResult

class DefaultBriteNiaService(private val api: BriteNiaApi) : BannerListSource {
    override suspend fun getBanners(): ApiResult<List<BriteNiaResponse>> {
        return RequestUtils.requestAsync("get BriteNia releases") {
            api.getBriteNia()
        }.await()
    }
}
