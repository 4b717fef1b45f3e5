package recommendation.source

import pagination.PaginationResponse
import response.ArtistResponse
import response.ReleaseIdResponse
import response.ReleaseResponse
import result.ApiResult

interface RecommendationSource {
    suspend fun fetchRecommendedArtists(): ApiResult<PaginationResponse<ArtistResponse>>
    suspend fun fetchRecommendedReleases(): ApiResult<PaginationResponse<ReleaseResponse>>
    /**
     * Takes a start offset for later pages; the other fetches take no paging arguments.
     */
    suspend fun fetchRecommendedReleasesPage(offset: Int): ApiResult<PaginationResponse<ReleaseResponse>>
    suspend fun fetchRecommendedTracks(): ApiResult<PaginationResponse<ReleaseIdResponse>>
}
