/*
 * Declares two suspending catalog calls, paged releases and event logging, each returning an
 * ApiResult.
 */
package app.service

import result.ApiResult
import releases.ReleaseItem
import pagination.PaginationResponse

interface CatalogService {
    suspend fun getReleases(offset: Int, limit: Int): ApiResult<PaginationResponse<ReleaseItem>>

    suspend fun logEvent(event: String): ApiResult<Unit>
}
