/*
 * A Pager created in flow() builds a new ShowsPagingSource whenever it needs one and records it in
 * source. setSortOrder stores the new option and invalidates that source, and the Pager replaces
 * it with a fresh one. Each load reads sortOption at the moment it runs, and pages are keyed by
 * item offset. countFlow is separate from paging and asks for the total each time it is collected.
 */
package app.data.factory

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.config5.ServerConfigHolder
import app.hilt.viewmodel.PurchasedDataConverter
import app.purchased.PurchasedShowData
import app.purchased.PurchasedSortOption
import app.stash.StashService
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import request.extractThrowable
import request.getOrNull
import result.ApiResult

/**
 * Provides the purchased shows and albums for the Purchased screen, page by page in the chosen
 * sort order. A new sort order reloads the list from its first page.
 */
@ViewModelScoped
class ShowsDataSource @Inject constructor(
    private val stashService: StashService,
    private val serverConfigHolder: ServerConfigHolder
) {

    /**
     * Read on every load, so a change affects only pages loaded after it.
     */
    private var sortOption = PurchasedSortOption.MostRecent
    /**
     * Null until the Pager creates its first source; a sort change before that only stores the
     * option.
     */
    private var source: PagingSource<Int, PurchasedShowData>? = null

    /** Emits the total of purchased shows and albums once per collection; nothing on failure. */
    val countFlow: Flow<Int> = flow { stashService.totalShowsAndAlbums().getOrNull()?.let { emit(it) } }

    fun getSortOption(): PurchasedSortOption = sortOption

    fun setSortOrder(sortOrder: PurchasedSortOption) {
        sortOption = sortOrder
        // Invalidation makes the Pager call its factory again, which builds a source that reads
        // the new option.
        source?.invalidate()
    }

    /**
     * cachedIn keeps loaded pages for new collectors as long as scope is active.
     */
    fun flow(scope: CoroutineScope): Flow<PagingData<PurchasedShowData>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) { ShowsPagingSource().also { source = it } }
            .flow
            .cachedIn(scope)

    private inner class ShowsPagingSource : PagingSource<Int, PurchasedShowData>() {

        // Returning null makes every refresh start again at offset 0, not near the scroll
        // position.
        override fun getRefreshKey(state: PagingState<Int, PurchasedShowData>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PurchasedShowData> {
            // The key is an item offset, and the first load has none, so it starts at 0.
            val offset = params.key ?: 0
            // loadSize may exceed PAGE_SIZE: on the initial load Paging asks for three pages by
            // default, here 60 items.
            return when (val result = stashService.purchasedShowAndAlbums(sortOption.apiSortOption, params.loadSize, offset)) {
                is ApiResult.Success -> {
                    val items = result.value.orEmpty()
                    // Example: with offset 0 and loadSize 60, a full 60 items give nextKey 60,
                    // while 45 items give nextKey null and end the list; prevKey is always null,
                    // so pages only load forward.
                    LoadResult.Page(
                        data = items.map { PurchasedShowData(PurchasedDataConverter.createDownloadItem(serverConfigHolder.serverConfig, it)) },
                        prevKey = null,
                        nextKey = if (items.size < params.loadSize) null else offset + items.size
                    )
                }
                is ApiResult.Error -> LoadResult.Error(
                    result.extractThrowable() ?: IllegalStateException("Failed to load purchased shows")
                )
            }
        }
    }

    private companion object {
        /**
         * Items per page after the initial load.
         */
        const val PAGE_SIZE = 20
    }
}
