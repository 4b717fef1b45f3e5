package app.britenia.api

import pagination.PaginationResponse
import sy.ReleaseItem
import z00.ApiResult

interface BriteNiaService {
    /**
     * Suspending call; it must run inside a coroutine or another suspend function.
     */
    suspend fun fetchBriteNia(page: Int, pageSize: Int): ApiResult<PaginationResponse<ReleaseItem>>
}
