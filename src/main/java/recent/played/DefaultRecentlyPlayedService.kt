/*
 * Serves the recently played catalog through RecentlyPlayedApi, running both paged reads and play
 * notifications via RequestUtils.requestAsync.
 */
package recent.played

import app.service.CatalogService
import pagination.PaginationResponse
import app.release.request.ReleasePlayedRequest
import releases.ReleaseItem
import request.RequestUtils
import result.ApiResult

internal class DefaultRecentlyPlayedService(private val api: RecentlyPlayedApi) : CatalogService {

    override suspend fun getReleases(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseItem>> {
        // Offset and limit pass through unchanged, and the awaited result is returned as the
        // ApiResult page.
        return RequestUtils
            .requestAsync("get recently played") {
                api.getRecentlyPlayedReleases(offset, limit)
            }.await()
    }

    /**
     * Reports a play by wrapping the release id in a ReleasePlayedRequest for the POST endpoint.
     */
    override suspend fun logEvent(releaseId: String): ApiResult<Unit> {
        return RequestUtils.requestAsync("notify release played") {
            api.notifyReleasePlayed(ReleasePlayedRequest(releaseId))
        }.await()
    }
}
