/*
 * Implements RecommendationSource by forwarding each fetch to one TeldaViaApi endpoint. Each call
 * is wrapped in RetrofitResponseUtils.execute with a descriptive label, and the result is awaited
 * to produce the ApiResult. Each method maps to exactly one API call and adds no caching or paging
 * of its own.
 */
package teldavia.service

import pagination.PaginationResponse
import recommendation.source.RecommendationSource
import request.RetrofitResponseUtils
import result.ApiResult
import response.ArtistResponse
import response.ReleaseIdResponse
import response.SXMReleaseResponse

class DefaultTeldaViaService(private val api: TeldaViaApi) : RecommendationSource {
    override suspend fun fetchRecommendedArtists(): ApiResult<PaginationResponse<ArtistResponse>> =
        RetrofitResponseUtils.execute("available artists") { api.getArtists() }.await()

    override suspend fun fetchRecommendedReleases(): ApiResult<PaginationResponse<SXMReleaseResponse>> =
        RetrofitResponseUtils.execute("available features releases") { api.getFeaturedReleases() }.await()

    /**
     * The artist id goes both into the execute label and into the request path.
     */
    override suspend fun fetchRecommendedReleasesPage(artistId: Int): ApiResult<PaginationResponse<SXMReleaseResponse>> =
        RetrofitResponseUtils.execute("available releases by artistId $artistId") {
            api.getReleasesByArtistId(
                artistId
            )
        }.await()

    override suspend fun fetchRecommendedTracks(): ApiResult<PaginationResponse<ReleaseIdResponse>> =
        RetrofitResponseUtils.execute("available ids") { api.getReleaseIds() }.await()
}
