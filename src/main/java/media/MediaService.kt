package media

import pagination.PaginationResponse
import releases.ReleaseItem
import releasetype.ReleaseArtistIds
import result.ApiResult

/**
 * Recently added releases of the REST catalog, of one content type, for all artists or one.
 */
interface MediaService {
    suspend fun getArtistRecentReleases(
        artistId: String,
        contentType: ReleaseArtistIds,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseItem>>

    suspend fun getRecentReleases(
        contentType: ReleaseArtistIds,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseItem>>
}
