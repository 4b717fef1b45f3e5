package api2

import releases.ReleaseItem
import catalog.Show
import pagination.PaginationResponse
import app.recommendation.TrendingResponse
import result.ApiResult
import model.Track

/**
 * Paged calls take offset and limit. getTracksForContainer takes only an offset.
 */
interface ShowsApi {
    suspend fun getShows(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<Show>>

    suspend fun searchReleases(
        query: String,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseItem>>

    suspend fun getTrending(
        offset: Int, limit: Int
    ): ApiResult<PaginationResponse<TrendingResponse>>

    suspend fun getReleases(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseItem>>

    /**
     * A single track id still returns a PaginationResponse, so callers read the track from the
     * page.
     */
    suspend fun getTrack(
        trackId: Int
    ): ApiResult<PaginationResponse<Track>>

    /**
     * There is no limit parameter, so the caller cannot choose the page size.
     */
    suspend fun getTracksForContainer(
        containerId: String,
        offset: Int
    ): ApiResult<PaginationResponse<Track>>
}
