/*
 * Merges the singles and shows sources into one stream for the purchased screen. A new holder is
 * emitted whenever either source emits, and the header items are rebuilt on every emission, so the
 * shown sort option is read fresh each time. A second stream pairs the two item counts. Sort
 * changes are passed straight to the shows source.
 */
package app.data.factory

import androidx.paging.PagingData
import app.purchased.PurchasedData
import app.purchased.PurchasedHeaderData
import app.purchased.PurchasedShowData
import app.purchased.PurchasedSortOption
import app.purchased.PurchasedSortingByData
import app.purchased.PurchasedSpaceData
import app.home.section2.SpaceSize
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import net.bravatec.multiband.R

/**
 * Provide Flows for data of Purchased fragment
 */
class CommonDataSource @Inject constructor(
    private val singlesDataSource: SinglesDataSource,
    private val showsDataSource: ShowsDataSource
) {

    /**
     * Snapshot handed to the UI for each combined emission; sortByData holds the header rows
     * placed above the shows list.
     */
    data class PurchasedLoadedData(
        val singlesData: PagingData<PurchasedData>,
        val sortByData: List<PurchasedData>,
        val showsData: PagingData<PurchasedShowData>
    )

    /**
     * Items placed above the shows list: spacing, header and sorting option
     */
    private fun getHeaderItems(): List<PurchasedData> {
        return listOf(
            PurchasedSpaceData(SpaceSize.Small),
            PurchasedHeaderData(R.string.shows_and_albums),
            PurchasedSortingByData(showsDataSource.getSortOption())
        )
    }

    fun getFlow(scope: CoroutineScope): Flow<PurchasedLoadedData> {
        return showsDataSource.flow(scope).combine(singlesDataSource.flow) { shows, singles ->
            PurchasedLoadedData(singles, getHeaderItems(), shows)
        }
    }

    /**
     * Returns Flow that contains pair of counts of singles and shows
     */
    fun totalFlow(): Flow<Pair<Int, Int>> {
        // Repeats are dropped, so (3, 10) followed by (3, 10) reaches collectors once; nothing is
        // emitted until both count streams have produced a value.
        return singlesDataSource.countFlow.combine(showsDataSource.countFlow) { singles, shows ->
            singles to shows
        }.distinctUntilChanged()
    }

    fun setSortOrder(sortOrder: PurchasedSortOption) {
        showsDataSource.setSortOrder(sortOrder)
    }
}
