/*
 * Adapts a PagingStrategy to GenericPagingSource, passing offset and limit straight through and
 * ignoring params.
 */
package ui.paging

import app.paging.PagingStrategy
import pagination.GenericPagingSource
import pagination.PaginationResponse
import result.ApiResult
import util.Item

class PagedBrowseAdapter<T : Item>(private val pageSource: PagingStrategy<T>) :
    GenericPagingSource<T, Unit?>() {
    
    override suspend fun fetchPage(
        offset: Int,
        limit: Int,
        params: Unit?
    ): ApiResult<PaginationResponse<T>> {
        // Call our delegate paging strategy.
        return pageSource.loadData(offset, limit)
    }
    
    /**
     * Read from the strategy's pageSize on each access, not stored.
     */
    override val maxKey: Int
        get() = pageSource.pageSize()
}
