/*
 * Base Paging 3 source whose keys are page indexes rather than item offsets. Subclasses supply
 * fetchPage, and loadPage turns its ApiResult into a page or an error. A page is last once loaded
 * items reach the reported total, capped by maxKey. PagedLoader calls loadPage directly so it can
 * pass Params; load always passes null.
 */
package pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import result.ApiResult

abstract class GenericPagingSource<Data : Any, Params>(
) : PagingSource<Int, Data>() {

    open val maxKey: Int = Int.MAX_VALUE

    abstract suspend fun fetchPage(
        offset: Int,
        limit: Int,
        params: Params?
    ): ApiResult<PaginationResponse<Data>>

    final override fun getRefreshKey(state: PagingState<Int, Data>): Int? =
        state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // loadPage never sets prevKey, so the refresh key comes from nextKey minus one, which
            // is the anchor page's own index.
            anchorPage?.prevKey?.let { it + 1 } ?: anchorPage?.nextKey?.let { it - 1 }
        }

    final override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Data> =
        loadPage(params, null)

    suspend fun loadPage(params: LoadParams<Int>, pageParams: Params?): LoadResult<Int, Data> {
        val offset = params.key ?: 0
        val pageSize = params.loadSize
        // The key is a page index, so this holds the item offset and goes into fetchPage's offset
        // argument: key 2 with load size 20 asks for items from 40.
        val limit = pageSize * offset
        return when (val result = fetchPage(limit, pageSize, pageParams)) {
            is ApiResult.Success -> {
                LoadResult.Page(
                    data = result.data?.itemList ?: emptyList(),
                    prevKey = null,
                    nextKey = computeNextKey(offset, pageSize, result.data?.totalCount)
                )
            }
            is ApiResult.Error -> {
                LoadResult.Error(result.toThrowable())
            }
        }
    }

    // Next page index while the loaded items stay below the total capped by maxKey
    private fun computeNextKey(offset: Int, pageSize: Int, total: Int?): Int? {
        // With no total, maxKey alone bounds paging, so its default of Int.MAX_VALUE keeps paging
        // going.
        val finalTotal = minNullable(total, maxKey) ?: return null
        // Total 45, page size 20: page 1 gives 40 < 45, so next key 2; page 2 gives 60, so null
        // ends paging.
        val loadedItems = pageSize * (offset + 1)
        return if (loadedItems < finalTotal) offset + 1 else null
    }

    private fun minNullable(a: Int?, b: Int?): Int? {
        if (a != null) {
            return if (b != null) minOf(a, b) else a
        }
        return b
    }

    private fun ApiResult.Error<*>.toThrowable(): Throwable {
        when (this) {
            is ApiResult.HttpError -> {
                return IllegalStateException("${this.code} ${this.message} ${this.url}")
            }
            is ApiResult.Failure -> {
                return this.throwable
            }
            else -> return IllegalStateException()
        }
    }

}
