package video

import pagination.PaginationResponse
import releases.ReleaseItem
import releasetype.ReleaseArtistIds
import result.ApiResult

/**
 * Pages of the most recently added releases of one content type, newest first.
 */
interface VideoService {

    suspend fun getItems(
        artistId: ReleaseArtistIds,
        offset: Int,
        limit: Int,
    ): ApiResult<PaginationResponse<ReleaseItem>>
}
