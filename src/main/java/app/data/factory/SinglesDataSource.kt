/*
 * Loads a short preview of singles once per collection of flow and wraps them as fixed paging data
 * headed by spacing and a subheader. The same load publishes the total count on a separate shared
 * stream, so count collectors must already be subscribed when flow is collected.
 */
package app.data.factory

import androidx.paging.PagingData
import app.config5.ServerConfigHolder
import app.config5.ServerConfigProvider
import app.hilt.viewmodel.PurchasedDataConverter
import app.stash.StashService
import app.purchased.PurchasedData
import app.purchased.PurchasedSingleData
import app.purchased.PurchasedSpaceData
import app.purchased.PurchasedSubHeaderData
import app.home.section2.SpaceSize
import app.stash.StashItemsParams
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flow
import net.bravatec.multiband.R
import request.getOrNull

/**
 * Provides data about a singles for UI layer
 */
class SinglesDataSource @Inject constructor(
    private val libraryRepository: StashService,
    private val sessionManager: ServerConfigHolder
) {

    private companion object {
        private const val LOAD_LIMIT = 4
        /**
         * One more item is requested than is shown, so 4 returned items mean at least one is
         * hidden and the subheader's more-flag turns on, while 3 or fewer are all shown and leave
         * it off.
         */
        private const val CHUNK_SIZE = LOAD_LIMIT - 1
        private val DEFAULT_SORT = StashItemsParams.SortOrder.ShowDateDesc
    }

    val flow: Flow<PagingData<PurchasedData>> = flow { emit(loadSingles()) }

    /**
     * Created with no replay, so a count emitted while nobody collects countFlow is dropped.
     */
    private val countChannel = MutableSharedFlow<Int>()
    val countFlow: SharedFlow<Int> get() = countChannel

    private fun getUserSession(): ServerConfigProvider {
        return sessionManager.serverConfig
    }

    private suspend fun loadSingles(): PagingData<PurchasedData> {
        val singlesStash = libraryRepository.singles(DEFAULT_SORT, LOAD_LIMIT, 0).getOrNull()
                ?: return PagingData.empty()

        // Emitted before the empty check, so a total of zero still reaches count collectors.
        singlesStash.totalCount?.let { total -> countChannel.emit(total.toInt()) }

        if (singlesStash.itemList.isEmpty()) {
            return PagingData.empty()
        }
        val singles = singlesStash.itemList
                .map { stash -> PurchasedDataConverter.createPlaybackItem(getUserSession(), stash) }

        val singleData = listOf(
            listOf(
                PurchasedSpaceData(SpaceSize.Normal),
                PurchasedSubHeaderData(
                    R.string.singles,
                    singlesStash.itemList.size > CHUNK_SIZE,
                    PurchasedSubHeaderData.PurchasedSubHeaderSection.Singles
                )
            ),
            singles.map { PurchasedSingleData(it) }.take(CHUNK_SIZE)
        ).flatten()

        return PagingData.from(singleData)
    }
}
