/*
 * Implements ShowsApi by forwarding each call to the matching RecommendationApi endpoint. Each
 * call is wrapped in RequestUtils.requestAsync with a descriptive label, and the result is
 * awaited. As a result, every method suspends until its ApiResult is ready.
 */
package app.recommendation2

import response.ArtistResponse as Artist
import releases.ReleaseItem
import pagination.PaginationResponse
import request.RequestUtils
import result.ApiResult
import api2.ShowsApi
import model.Track
import app.recommendation.TrendingResponse

class DefaultRecommendationService(private val api: RecommendationApi) : ShowsApi {

    override suspend fun getRecommendedArtists(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<Artist>> {
        // The label names the operation for RequestUtils. The lambda makes the Retrofit call, and
        // RequestUtils turns its Response into the ApiResult returned here.
        return RequestUtils.requestAsync("get recommended artists") {
            api.getRecommendedArtists(offset, limit)
        }.await()
    }

    override suspend fun getRecommendedSimilarReleases(
        releaseId: String,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseItem>> {
        // getRecommendedSimilarReleases maps onto RecommendationApi.getSimilarReleases. The names
        // differ, but releaseId, offset and limit pass through in the same order.
        return RequestUtils.requestAsync("get similar releases") {
            api.getSimilarReleases(releaseId, offset, limit)
        }.await()
    }

    override suspend fun getSimilarArtists(
        artistId: String,
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<Artist>> {
        return RequestUtils.requestAsync("get similar artists") {
            api.getSimilarArtists(artistId, offset, limit)
        }.await()
    }

    override suspend fun getTrendingRecommendations(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<TrendingResponse>> {
        return RequestUtils.requestAsync("get trending recommendations") {
            api.getTrendingRecommendations(offset, limit)
        }.await()
    }

    override suspend fun getRecommendedReleases(
        offset: Int,
        limit: Int
    ): ApiResult<PaginationResponse<ReleaseItem>> {
        return RequestUtils.requestAsync("get recommended releases") {
            api.getRecommendedReleases(offset, limit)
        }.await()
    }

    override suspend fun getShuffledTracks(limit: Int): ApiResult<PaginationResponse<Track>> {
        return RequestUtils.requestAsync("get shuffled tracks") {
            // The offset is fixed at 0, so callers get only the first page of the popular mix,
            // sized by limit. No paging is exposed through this method.
            api.getPopularMix(0, limit)
        }.await()
    }

    override suspend fun getShuffledArtistTracks(
        artistId: String,
        limit: Int
    ): ApiResult<PaginationResponse<Track>> {
        return RequestUtils.requestAsync("get shuffled artist tracks") {
            // The offset is fixed at 0 here too, and artistId fills the path segment. For example,
            // limit 20 asks for the first 20 shuffled tracks of that one artist.
            api.getShuffledTracks(artistId, 0, limit)
        }.await()
    }
}
