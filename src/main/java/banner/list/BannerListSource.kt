/*
 * Declares a suspending source that loads banner responses as an ApiResult.
 */
package banner.list

import app.britenia.response.BriteNiaResponse
import result.ApiResult

interface BannerListSource {

    suspend fun getBanners(): ApiResult<List<BriteNiaResponse>>
}
