/*
 * Implements MediaService by forwarding each request to RecentReleasesApi, passing the content
 * type's value as its query string. Each call is wrapped in RetrofitResponseUtils.execute with a
 * label describing the request, and the awaited result is returned as an ApiResult holding a page
 * of release items.
 */
package catalog.recent

import media.MediaService
import releasetype.ReleaseArtistIds
import releases.ReleaseItem
import pagination.PaginationResponse
import request.RetrofitResponseUtils
import result.ApiResult

class RecentReleasesService(
    private val api: RecentReleasesApi
) : MediaService {

    override suspend fun getArtistRecentReleases(
        artistId: String,
        contentType: ReleaseArtistIds,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseItem>> =
        RetrofitResponseUtils.execute("get artist recent releases, artist id = $artistId, contentType: ${contentType.value}") {
            // The one artistId given here becomes the whole artistIds query value.
            api.fetchArtistReleases(artistId, contentType.value, offset, limit)
        }.await()

    override suspend fun getRecentReleases(
        contentType: ReleaseArtistIds,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseItem>> =
        RetrofitResponseUtils.execute("get recent releases, contentType: ${contentType.value}") {
            api.fetchRecentReleases(contentType.value, offset, limit)
        }.await()

}
