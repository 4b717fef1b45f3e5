/*
 * Declares suspending recommendation calls, each returning an ApiResult that wraps a
 * PaginationResponse of artists, releases, trending entries or tracks.
 */
package api2

import releases.ReleaseItem
import pagination.PaginationResponse
import app.recommendation.TrendingResponse
import result.ApiResult
import model.Track
import response.ArtistResponse as Artist

/**
 * Recommendations for the signed-in user. Paged calls take offset and limit; the shuffled mixes
 * take only a limit.
 */
interface ShowsApi {
    suspend fun getRecommendedArtists(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<Artist>>

    /**
     * Along with offset and limit, this call takes a releaseId, just as getSimilarArtists takes an
     * artistId.
     */
    suspend fun getRecommendedSimilarReleases(
        releaseId: String,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseItem>>

    suspend fun getSimilarArtists(
        artistId: String,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<Artist>>

    suspend fun getTrendingRecommendations(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<TrendingResponse>>

    suspend fun getRecommendedReleases(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseItem>>

    /**
     * There is no offset here, so a caller cannot ask for a next page; limit alone bounds the
     * result.
     */
    suspend fun getShuffledTracks(limit: Int): ApiResult<PaginationResponse<Track>>

    /**
     * Adds an artistId to the limit-only shape of getShuffledTracks.
     */
    suspend fun getShuffledArtistTracks(
        artistId: String,
        limit: Int
    ): ApiResult<PaginationResponse<Track>>
}
