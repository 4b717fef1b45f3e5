/*
 * Implements VideoService over VideoApi: each page request passes the content type's value, offset
 * and limit to the recent-releases endpoint and awaits the ApiResult that RetrofitResponseUtils
 * produces.
 */
package video.remote

import pagination.PaginationResponse
import releases.ReleaseItem
import releasetype.ReleaseArtistIds
import request.RetrofitResponseUtils
import result.ApiResult
import video.VideoService

class DefaultVideoService(private val api: VideoApi) : VideoService {

    override suspend fun getItems(
        artistId: ReleaseArtistIds,
        offset: Int,
        limit: Int,
    ): ApiResult<PaginationResponse<ReleaseItem>> =
        RetrofitResponseUtils.execute("get recent releases, contentType: ${artistId.value}") {
            api.fetchRecentReleases(artistId.value, offset, limit)
        }.await()
}
