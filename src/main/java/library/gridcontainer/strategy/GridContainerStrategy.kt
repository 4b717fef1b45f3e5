/*
 * Grid data source contract: keep a sort option, play a record by id, and load items through a
 * DataListener.
 */
package library.gridcontainer.strategy

import app.hilt.fragment.CollectionSortOption

interface GridContainerStrategy {
    fun getState(): CollectionSortOption
    fun saveState(state: CollectionSortOption)
    suspend fun playRecord(recordId: String, onPlayFailure: () -> Unit)
    suspend fun loadData(listener: DataListener)
}
