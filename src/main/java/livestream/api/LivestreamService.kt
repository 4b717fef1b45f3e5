/*
 * Declares suspend calls for a stream service, each returning its result wrapped in ApiResult.
 * Single-stream calls take one stream id, the favorite calls take lists of ids, and the search is
 * ordered by SortOrder.
 */
package livestream.api

import app.library.model.SortOrder
import follow.FollowArtistResponse
import follow.FollowedStatusResponse
import response.ArtistResponse as StreamItem
import pagination.PaginationResponse
import result.ApiResult

interface LivestreamService {
    suspend fun getStream(streamId: String): ApiResult<FollowedStatusResponse>
    suspend fun deleteStream(streamId: String): ApiResult<Unit>
    suspend fun addFavorites(ids: List<String>): ApiResult<Unit>
    suspend fun removeFavorites(ids: List<String>): ApiResult<Unit>
    suspend fun searchStreams(sortOrder: SortOrder): ApiResult<PaginationResponse<StreamItem>>
    suspend fun getStreamInfo(streamId: String): ApiResult<FollowArtistResponse>
}
