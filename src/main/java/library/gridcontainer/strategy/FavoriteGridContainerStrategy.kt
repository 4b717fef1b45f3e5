/*
 * Loads one page of favorite shows from the library service, converts each into an album item and
 * hands the list to a DataListener. The sort choice is kept in the live order preference. Playback
 * is passed straight to the play container manager.
 */
package library.gridcontainer.strategy

import api.library.LibraryService
import result.ApiResult
import app.analytics4.AnalyticsTracker
import app.hilt.fragment.CollectionSortOption
import app.sorting.SortPreferences
import app.util4.PlayContainerManager
import library.MyLibraryDataConverter
import library.PlayerFacade

class FavoriteGridContainerStrategy(
    private val apiService: LibraryService,
    private val dataConverter: PlayerFacade,
    private val sessionManager: PlayContainerManager,
    private val preferenceManager: SortPreferences,
    private val analyticsService: AnalyticsTracker
) : GridContainerStrategy {

    override fun getState(): CollectionSortOption {
        return preferenceManager.liveOrder
    }

    override fun saveState(state: CollectionSortOption) {
        preferenceManager.liveOrder = state
    }

    override suspend fun playRecord(recordId: String, onPlayFailure: () -> Unit) {
        sessionManager.playRecord(recordId, onPlayFailure)
    }

    override suspend fun loadData(listener: DataListener) {
        // Only the first page is requested (offset 0, limit 100), so entries beyond the hundredth
        // are never loaded by this strategy.
        when (val apiResult = apiService.getFavoriteShows(limit = PAGE_SIZE, offset = START_OFFSET)) {
            is ApiResult.Success -> {
                // entities is null when the success value or its itemList is null.
                val entities = apiResult.value?.itemList?.map { MyLibraryDataConverter.toAlbumItem(it, dataConverter) }
                // A null list still reaches the listener as empty, so the grid gets a result in
                // either case.
                listener.onDataLoaded(entities.orEmpty())
                // The count is sent only after the listener call and is skipped for a null list,
                // while an empty non-null list reports 0.
                entities?.size?.let { analyticsService.trackShowsCount(it) }
            }
            is ApiResult.Error -> listener.onError(apiResult)
        }
    }

    companion object {
        private const val START_OFFSET = 0
        private const val PAGE_SIZE = 100
    }
}
