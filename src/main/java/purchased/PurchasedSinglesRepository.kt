/*
 * Supplies the purchased singles as a Paging flow whose pages come from the stash service, keyed
 * by item offset. Each load converts the server items into playback rows and, on the first
 * non-empty page, puts a sort header in front. The header is not counted in the offset, so the
 * next page starts right after the last server item.
 */
package purchased

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.config5.ServerConfigHolder
import app.hilt.viewmodel.PurchasedDataConverter
import app.purchased.PurchasedData
import app.purchased.PurchasedSingleData
import app.purchased.PurchasedSortingByData
import app.sorting.SortPreferences
import app.stash.StashService
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import request.extractThrowable
import result.ApiResult

/**
 * Pages through the purchased singles in the sort order last chosen; the first page starts with
 * the sort selector. A refresh of the list starts again from the first page, in the order chosen
 * by then.
 */
class PurchasedSinglesRepository @Inject constructor(
    private val stashService: StashService,
    private val serverConfigHolder: ServerConfigHolder,
    private val sortPreferences: SortPreferences,
) {

    /**
     * cachedIn keeps loaded pages in the given scope, so a new collector gets them without another
     * request.
     */
    fun observeSingles(scope: CoroutineScope): Flow<PagingData<PurchasedData>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) { SinglesPagingSource() }
            .flow
            .cachedIn(scope)

    private inner class SinglesPagingSource : PagingSource<Int, PurchasedData>() {

        override fun getRefreshKey(state: PagingState<Int, PurchasedData>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PurchasedData> {
            val offset = params.key ?: 0
            // The order is read on every load, so pages loaded after a change use the new order
            // until a refresh.
            val sortOption = sortPreferences.playlistOrder
            return when (val result = stashService.singles(sortOption.apiSortOption, params.loadSize, offset)) {
                is ApiResult.Success -> {
                    val items = result.value.itemList
                    val singles = items.map {
                        PurchasedSingleData(PurchasedDataConverter.createPlaybackItem(serverConfigHolder.serverConfig, it))
                    }
                    // Example: offset 40, 20 items and totalCount 55 give next offset 60, which
                    // reaches the total, so nextKey is null; a missing totalCount counts as 0 and
                    // ends the list after the first page.
                    val nextOffset = offset + items.size
                    LoadResult.Page(
                        data = if (offset == 0 && singles.isNotEmpty()) listOf(PurchasedSortingByData(sortOption)) + singles else singles,
                        prevKey = null,
                        nextKey = if (items.isEmpty() || nextOffset >= (result.value.totalCount ?: 0)) null else nextOffset
                    )
                }
                is ApiResult.Error -> LoadResult.Error(
                    result.extractThrowable() ?: IllegalStateException("Failed to load purchased singles")
                )
            }
        }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
