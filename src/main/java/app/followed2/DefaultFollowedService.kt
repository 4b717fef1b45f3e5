/*
 * Fetches releases from favourite artists: page is passed unchanged as the offset query value and
 * pageSize as the limit, and the call is wrapped by RequestUtils.requestAsync and awaited to give
 * an ApiResult.
 */
package app.followed2

import app.britenia.api.BriteNiaService
import pagination.PaginationResponse
import releases.ReleaseItem
import request.RequestUtils
import result.ApiResult

class DefaultFollowedService(private val api: FollowedApi) : BriteNiaService {

    override suspend fun fetchBriteNia(page: Int, pageSize: Int): ApiResult<PaginationResponse<ReleaseItem>> {
        return RequestUtils.requestAsync("get recent releases from followed") {
                api.getFavoriteReleases(page, pageSize)
        }.await()
    }
}
