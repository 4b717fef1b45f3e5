package belvolio

import api2.ShowsApi
import pagination.GenericPagingSource
import pagination.PaginationResponse
import response.ArtistResponse
import result.ApiResult
import javax.inject.Inject

/**
 * Pages of the artists similar to the artist whose id is given as the page params.
 */
class BelvoLioSource @Inject constructor(
    private val repository: ShowsApi,
) : GenericPagingSource<ArtistResponse, String>() {

    override suspend fun fetchPage(
        offset: Int,
        limit: Int,
        params: String?
    ): ApiResult<PaginationResponse<ArtistResponse>> {
        return repository.getSimilarArtists(params.orEmpty(), offset, limit)
    }
}
