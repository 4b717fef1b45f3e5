/*
 * Drives a GenericPagingSource by hand, one page per loadNext call, remembering the next page
 * index between calls. Loading stops after a page reports no next key, until reset starts again
 * from page 0.
 */
package pagination

import androidx.paging.PagingSource

class PagedLoader<Data : Any, Params>(
    private val source: GenericPagingSource<Data, Params>,
    private val pageSize: Int,
    private val onError: ((Throwable) -> Unit)? = null
) {

    /**
     * Starts at page 0 and becomes null after the last page, so hasNextKey is false only once
     * paging has finished.
     */
    private var nextKey: Int? = 0

    fun hasNextKey(): Boolean = nextKey != null

    suspend fun loadNext(params: Params? = null): List<Data> {
        val currentKey = nextKey ?: return emptyList()

        // A Refresh load is built with the stored page index so loadPage can receive the caller's
        // params.
        val loadParams = PagingSource.LoadParams.Refresh<Int>(
            key = currentKey,
            loadSize = pageSize,
            placeholdersEnabled = false
        )

        return when (val result = source.loadPage(loadParams, params)) {
            is PagingSource.LoadResult.Page -> {
                nextKey = result.nextKey
                result.data
            }

            is PagingSource.LoadResult.Error -> {
                // nextKey is left unchanged on error, so the next loadNext retries the same page.
                onError?.invoke(result.throwable)
                emptyList()
            }

            else -> emptyList()
        }
    }

    fun reset() {
        nextKey = 0
    }

}
