/*
 * Suspending contract that loads one page of release items, wrapped in a result type.
 */
package app.britenia.api

import pagination.PaginationResponse
import releases.ReleaseItem
import result.ApiResult

interface BriteNiaService {
    suspend fun fetchBriteNia(page: Int, pageSize: Int): ApiResult<PaginationResponse<ReleaseItem>>
}
