/*
 * Builds grid items from the shows the show repository returns, flagging each with the current
 * online status, and passes them to a DataListener. The sort choice is stored in the download
 * order preference. Playing looks a record up by id and, when one is found, plays it as a media
 * container.
 */
package library.gridcontainer.strategy

import request.getOrNull
import app.analytics4.AnalyticsTracker
import app.catalog.RecordDetails
import app.di.factory.ShowRepository
import app.hilt.fragment.CollectionSortOption
import app.sorting.SortPreferences
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import library.MyLibraryDataConverter
import library.PlayerFacade

class OfflineGridContainerStrategy(
    private val repository: ShowRepository,
    private val dataConverter: PlayerFacade,
    private val sessionManager: PlayContainerManager,
    private val preferenceManager: SortPreferences,
    private val networkMonitor: ConnectivityMonitor,
    private val analyticsService: AnalyticsTracker
) : GridContainerStrategy {

    /**
     * Replaced as a whole on every loadData call, so it holds the most recent repository snapshot.
     */
    private var storedRecords: List<RecordDetails> = emptyList()

    override fun getState(): CollectionSortOption {
        return preferenceManager.downloadOrder
    }

    override fun saveState(state: CollectionSortOption) {
        preferenceManager.downloadOrder = state
    }

    override suspend fun playRecord(recordId: String, onPlayFailure: () -> Unit) {
        // A null lookup result skips playback.
        repository.searchShows(recordId, null).getOrNull()?.let { record ->
            sessionManager.playMediaContainer(record.toMediaContainer())
        }
        onPlayFailure()
    }

    /**
     * No onError path exists here, so the listener only ever receives onDataLoaded, possibly with
     * an empty list.
     */
    override suspend fun loadData(listener: DataListener) {
        storedRecords = repository.getShows()
        val containerData = storedRecords.map { record ->
            MyLibraryDataConverter.toShowItem(record, dataConverter, networkMonitor.isOnline())
        }
        listener.onDataLoaded(containerData)
        // Counts every stored record after the listener call and reports 0 when the repository
        // returns nothing.
        analyticsService.trackLibraryCount(storedRecords.size)
    }
}
