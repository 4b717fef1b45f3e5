/*
 * Declares suspending calls that return paginated Artist or Track lists wrapped in ApiResult. The
 * offset-based calls start at offset 0 unless told otherwise, while fetchPasses pages by page
 * number.
 */
package pass.service

import result.ApiResult
import model.Artist
import model.Track
import pagination.PaginationResponse

interface PassService {
    /**
     * @return Accessible containers
     */
    suspend fun fetchAccessibleContainers(artistId: String, pageSize: Int, offset: Int = 0): ApiResult<PaginationResponse<Artist>>

    suspend fun searchPasses(artistId: String, pageSize: Int): ApiResult<PaginationResponse<Track>>

    suspend fun fetchContainersByType(limit: Int, authRequired: Boolean, offset: Int = 0): ApiResult<PaginationResponse<Artist>>
    suspend fun fetchPasses(pageNum: Int, refresh: Boolean): ApiResult<PaginationResponse<Track>>
}
