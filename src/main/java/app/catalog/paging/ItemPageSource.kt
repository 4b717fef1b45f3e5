/*
 * Supplies paged release items for one query by passing each requested offset and limit to the
 * similar-releases call of ShowsApi, with no extra page parameters.
 */
package app.catalog.paging

import api2.ShowsApi
import pagination.GenericPagingSource
import pagination.PaginationResponse
import releases.ReleaseItem
import result.ApiResult

class ItemPageSource(
    private val query: String,
    private val repository: ShowsApi,
) : GenericPagingSource<ReleaseItem, Unit>() {

    override val maxKey = 100

    override suspend fun fetchPage(
        offset: Int,
        limit: Int,
        params: Unit?
    ): ApiResult<PaginationResponse<ReleaseItem>> {
        return repository.getRecommendedSimilarReleases(query, offset, limit)
    }
}
