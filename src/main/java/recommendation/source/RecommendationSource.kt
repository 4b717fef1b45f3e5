/*
 * Contract for suspend fetches of recommended artists, releases and tracks, each an ApiResult
 * wrapping a PaginationResponse; only fetchRecommendedReleasesPage takes an explicit offset.
 */
package recommendation.source

import pagination.PaginationResponse
import response.ArtistResponse
import response.ReleaseIdResponse
import response.SXMReleaseResponse
import result.ApiResult

interface RecommendationSource {
    suspend fun fetchRecommendedArtists(): ApiResult<PaginationResponse<ArtistResponse>>
    suspend fun fetchRecommendedReleases(): ApiResult<PaginationResponse<SXMReleaseResponse>>
    suspend fun fetchRecommendedReleasesPage(offset: Int): ApiResult<PaginationResponse<SXMReleaseResponse>>
    suspend fun fetchRecommendedTracks(): ApiResult<PaginationResponse<ReleaseIdResponse>>
}
