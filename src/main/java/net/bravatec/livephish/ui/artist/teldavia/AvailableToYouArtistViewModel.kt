/*
 * Loads an artist's catalog items, turns them into a sorted list of screen items with optional
 * jump headers, and publishes the result as a StateFlow of states. Callers send events through
 * processEvent, and a collector started in init handles them in order. Initialize triggers
 * loadData, SortBy stores the new order and rebuilds from the cached shows, and OpenContainer
 * navigates. loadData fetches on the IO dispatcher, maps failures to an error state, and switches
 * to the main dispatcher before filling allShows. As a result, the cached shows, headers and
 * headerOffset are only changed on the main dispatcher.
 */
package net.bravatec.livephish.ui.artist.teldavia

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom
import app.artist.ArtistNavigator
import app.artist.Sony360Gate
import app.artist.availabletoyou.AvailableToYouContainer
import app.artist.availabletoyou.AvailableToYouItem
import app.artist.availabletoyou.AvailableToYouSortBySelectorData
import app.artist.availabletoyou.AvailableToYouSortingHeaderData
import androidx.lifecycle.AndroidViewModel as BaseViewModel
import app.hilt.fragment.SortOption
import app.hilt.fragment.SortOrder
import app.release.ReleaseData
import app.release.toReleaseData
import app.sorting.SortPreferences
import app.util4.PlayContainerManager
import app.util5.DateFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import result.ApiResult
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.multiband.R
import policy.HomeSections
import sorting.header.SortingHeaderItemData
import whitelist.WhitelistRepository

class AvailableToYouArtistViewModel(
    private val application: Application,
    private val navigator: ArtistNavigator,
    private val artistId: String,
    private val sortPreferences: SortPreferences,
    private val statusHelper: Sony360Gate,
    private val dataSource: PlayContainerManager,
    private val listController: AnalyticsTracker,
    private val showRepository: WhitelistRepository
) : BaseViewModel(application) {

    /**
     * Has no replay or buffer, so an event emitted while no collector is subscribed is dropped.
     */
    private val eventFlow: MutableSharedFlow<AvailableToYouEvent> = MutableSharedFlow()
    private val stateFlow: MutableStateFlow<AvailableToYouState> = MutableStateFlow(AvailableToYouState.Initial)

    val state: StateFlow<AvailableToYouState>
        get() = stateFlow

    /**
     * Position of the sorting header item in the emitted list, sent as
     * LoadedData.sortingHeaderPosition; it is recomputed from zero on every buildItems call.
     */
    private var headerOffset = 0
    /**
     * Converted shows from the last successful load; SortBy re-sorts this cache instead of
     * fetching again.
     */
    private val allShows = mutableListOf<ReleaseData>()
    /**
     * Jump headers for the current sort, replaced by rebuildHeaders and cleared when fewer than
     * two would be shown.
     */
    private val headers = mutableListOf<SortingHeaderItemData>()

    init {
        eventFlow.onEach { event ->
            when (event) {
                is AvailableToYouEvent.OpenContainer -> navigator.openMenu(event.data.releaseIdValue, ShowOpenedFrom.AvailableToYou)
                is AvailableToYouEvent.Initialize -> {
                    loadData()
                    listController.trackSearchBack()
                }
                is AvailableToYouEvent.SortBy -> {
                    // The cast requires the event's option to be a SortOrder and throws otherwise;
                    // buildDisplayItems reads the stored order back.
                    sortPreferences.songOrder = event.sortOption as SortOrder
                    // Rebuilds from allShows without a new fetch; before any load allShows is
                    // empty, so the list comes back empty.
                    val data = buildItems()
                    stateFlow.emit(AvailableToYouState.LoadedData(data, headers.toList(), headerOffset))
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns at once; the coroutine emits Loading first and then exactly one of the error states,
     * EmptyData or LoadedData.
     */
    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            stateFlow.emit(AvailableToYouState.Loading)

            val apiErrorList = mutableListOf<ApiResult.Error<*>>()

            // Started with async but awaited on the next line, so the fetch effectively runs in
            // sequence.
            val availableToYouShowsResult = async { showRepository.getCatalogItemsFor(artistId) }

            val availableToYouShows = unwrapResult(availableToYouShowsResult.await(), apiErrorList)

            // Checked before the empty case so a failed fetch reports an error rather than
            // EmptyData; unwrapResult returns null on failure, so here any error means no shows.
            if (apiErrorList.isNotEmpty() &&
                (availableToYouShows == null || availableToYouShows.isEmpty())
            ) {
                handleLoadError(apiErrorList[0])
                return@launch
            }

            // A successful but null or empty result shows EmptyData.
            if (availableToYouShows.isNullOrEmpty()) {
                stateFlow.emit(AvailableToYouState.EmptyData)
                return@launch
            }

            // allShows and the header state change on the main dispatcher, the same one the event
            // collector uses for SortBy, so the two paths don't interleave mid-build.
            withContext(Dispatchers.Main) {
                allShows.clear()
                allShows.addAll(
                    availableToYouShows.map {
                        // Each item's playable and highlighted flags come from statusHelper,
                        // looked up by the item's id.
                        it.toReleaseData(
                            isLivePlayable = statusHelper.isFeatureAvailable(it.id),
                            sectionSource = HomeSections.CollectionFilter.AvailableToYou.instance,
                            showArtistName = false,
                            isHighlighted = statusHelper.isStreamable(it.id)
                        )
                    }
                )

                val items = buildItems()
                stateFlow.emit(AvailableToYouState.LoadedData(items, headers.toList(), headerOffset))
            }

        }
    }

    private fun buildItems(): List<AvailableToYouItem> {
        // Reset before buildDisplayItems adds to it, so repeated builds don't accumulate the
        // offset.
        headerOffset = 0
        val items = mutableListOf<AvailableToYouItem>()

        val displayItems = buildDisplayItems()
        items.addAll(displayItems)

        return items
    }

    private fun buildDisplayItems(): List<AvailableToYouItem> {
        val items = mutableListOf<AvailableToYouItem>()

        // With no shows nothing is added, headers are left as they were and headerOffset stays 0.
        if (allShows.isEmpty()) {
            return items
        }

        // Sort the items
        val sortedShows = allShows.sortShows(sortPreferences.songOrder)
        headers.clear()
        // A single show gets no sort selector and no headers.
        if (sortedShows.size > 1) {
            val title = getSortLabel(
                sortPreferences.songOrder,
                application.resources
            )
            items.add(AvailableToYouSortBySelectorData(title))

            // With headerOffset at 0 this passes 2: position 0 is the selector, 1 the header item,
            // and shows begin at 2.
            rebuildHeaders(sortedShows, headerOffset + items.size + 1)

        }

        // The header item is only added for two or more headers; a single header is dropped so the
        // state carries none.
        if (headers.size > 1) {
            items.add(AvailableToYouSortingHeaderData(list = headers))
        } else {
            headers.clear()
        }

        // With selector and header item this gives 2 - 1 = 1, the header item's position; with
        // only the selector it gives 0; with a single show items is empty and headerOffset becomes
        // -1.
        headerOffset += items.size - 1

        // Add available to you item
        items.addAll(
            sortedShows.map { availableToYouShow ->
                AvailableToYouContainer(availableToYouShow)
            }
        )

        return items
    }

    /**
     * Rebuilds the headers!
     *
     * @param displayAvailableToYou the sorted shows to build the headers for
     * @param startingOffset the list position of the first show
     */
    private fun rebuildHeaders(
        displayAvailableToYou: List<ReleaseData>,
        startingOffset: Int
    ) {
        // Hold the new headers
        val newHeaders = mutableListOf<SortingHeaderItemData>()

        // Track the header titles already added
        val titles = mutableSetOf<String>()

        // Build the headers
        displayAvailableToYou.forEachIndexed { index, availableToYou ->
            when (sortPreferences.songOrder) {
                // No headers are made for this order, so the header item never appears with it.
                SortOrder.RecentlyAdded -> {
                    // Recently added doesn't need a header
                    val headers = emptyList<SortingHeaderItemData>()
                    newHeaders.addAll(headers)
                }
                SortOrder.Location -> {
                    // Get the location
                    val location = availableToYou.subtitle2Value

                    // Cover the occasion it's not a value
                    if (location != null) {
                        // Example: locations Austin, Berlin, Boston from startingOffset 2 give
                        // headers A at 2 and B at 3; a blank location groups under #, and a null
                        // one is skipped.
                        val title = if (location.isBlank()) {
                            "#"
                        } else {
                            // The first character is taken as is, so lowercase and uppercase
                            // initials form separate headers.
                            location.substring(0, 1)
                        }

                        // Add a header the first time a title is seen
                        if (titles.add(title)) {
                            newHeaders.add(
                                SortingHeaderItemData(
                                    headerTitle = title,
                                    startPosition = index + startingOffset
                                )
                            )
                        }
                    }
                }
                SortOrder.Newest, SortOrder.Oldest -> {
                    // Shows whose date can't be formatted get no header and fall inside the range
                    // of the header before them, if any.
                    val monthYear = DateFormatter.formatMonthYear(availableToYou.dateValue)
                    // titles keeps each month-year to one header even if it reappears later in the
                    // list.
                    if (monthYear != null && titles.add(monthYear)) {
                        newHeaders.add(
                            SortingHeaderItemData(
                                headerTitle = monthYear,
                                startPosition = index + startingOffset
                            )
                        )
                    }
                }
            }
        }

        // Set each header's end position
        newHeaders.forEachIndexed { index, header ->
            header.endPosition = if (newHeaders.size == index + 1) {
                // End positions are exclusive: the last header ends one past the last show (3
                // shows from offset 2 end at 5), and every other header ends where the next one
                // starts.
                displayAvailableToYou.size + startingOffset
            } else {
                newHeaders[index + 1].startPosition
            }
        }

        // Store the new headers
        headers.clear()
        headers.addAll(newHeaders)
    }

    private fun List<ReleaseData>.sortShows(
        sort: SortOption
    ): List<ReleaseData> {
        // The cast requires a SortOrder. Location sorts by subtitle2Value and, within one
        // location, by newest date first.
        return when (sort as SortOrder) {
            // RecentlyAddedComparator uses the same descending parsed date as
            // NewestFirstComparator.
            SortOrder.RecentlyAdded -> sortedWith(RecentlyAddedComparator())
            SortOrder.Location -> sortedWith(
                TitleComparator()
                    .thenByDescending { item -> DateFormatter.parseDate(item.dateValue)?.time ?: 0L }
            )
            SortOrder.Newest -> sortedWith(NewestFirstComparator())
            SortOrder.Oldest -> sortedWith(OldestFirstComparator())
        }
    }


    /**
     * Label for the sort selector item, taken from string resources for the current order.
     */
    private fun getSortLabel(
        sort: SortOrder,
        resources: Resources
    ): String {
        return when (sort) {
            SortOrder.RecentlyAdded -> resources.getString(R.string.recently_added)
            SortOrder.Location -> resources.getString(R.string.location)
            SortOrder.Newest -> resources.getString(R.string.newest)
            SortOrder.Oldest -> resources.getString(R.string.oldest)
        }
    }

    /**
     * Emits from a new coroutine, so this returns without waiting; the init collector handles
     * events one at a time, in order.
     */
    fun processEvent(event: AvailableToYouEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    /**
     * Success yields its data; any Error is appended to errorList and yields null, so the caller
     * decides from the list whether to report a failure.
     */
    private fun <T> unwrapResult(
        result: ApiResult<T>,
        errorList: MutableList<ApiResult.Error<*>>
    ): T? {
        return when (result) {
            is ApiResult.Success -> {
                result.data
            }
            is ApiResult.Error -> {
                errorList.add(result)
                null
            }
        }
    }

    /**
     * HttpError, unlisted Error types and other failures map to UnexpectedError; only
     * unreachable-server and no-internet failures map to NoConnectionError.
     */
    private suspend fun handleLoadError(error: ApiResult.Error<*>) {
        when (error) {
            is ApiResult.HttpError -> {
                emitUnexpectedError()
            }
            is ApiResult.Failure -> {
                when (error.throwable) {
                    is NetworkException.BackendTechnicalProblemsException -> {
                        emitUnexpectedError()
                    }
                    is NetworkException.ServerUnreachableException -> {
                        emitNoConnectionError()
                    }
                    is NetworkException.NoInternetException -> {
                        emitNoConnectionError()
                    }
                    else -> {
                        emitUnexpectedError()
                    }
                }
            }
            else -> {
                emitUnexpectedError()
            }
        }
    }


    private suspend fun emitNoConnectionError() {
        stateFlow.emit(AvailableToYouState.NoConnectionError)
    }

    private suspend fun emitUnexpectedError() {
        stateFlow.emit(AvailableToYouState.UnexpectedError)
    }

    /**
     * Unparseable dates count as 0L, the epoch, so they sort last here and in
     * NewestFirstComparator, and first in OldestFirstComparator.
     */
    class RecentlyAddedComparator : Comparator<ReleaseData> {
        override fun compare(a: ReleaseData, b: ReleaseData): Int =
            compareValuesBy(
                b,
                a
            ) { DateFormatter.parseDate(it.dateValue)?.time ?: 0L }
    }

    /**
     * A null subtitle2Value compares as an empty string, so it sorts before any location.
     */
    class TitleComparator : Comparator<ReleaseData> {
        override fun compare(a: ReleaseData, b: ReleaseData): Int =
            compareValuesBy(
                a,
                b
            ) { it.subtitle2Value ?: "" }
    }

    class NewestFirstComparator : Comparator<ReleaseData> {
        override fun compare(a: ReleaseData, b: ReleaseData): Int =
            compareValuesBy(
                b,
                a
            ) { DateFormatter.parseDate(it.dateValue)?.time ?: 0L }
    }

    class OldestFirstComparator : Comparator<ReleaseData> {
        override fun compare(a: ReleaseData, b: ReleaseData): Int =
            compareValuesBy(
                a,
                b
            ) { DateFormatter.parseDate(it.dateValue)?.time ?: 0L }
    }

    /**
     * Loading is emitted at the start of every load, so each Initialize passes through it again.
     */
    sealed class AvailableToYouState {
        data object Initial : AvailableToYouState()
        data object Loading : AvailableToYouState()
        data object UnexpectedError : AvailableToYouState()
        data object NoConnectionError : AvailableToYouState()
        data object EmptyData : AvailableToYouState()
        /**
         * headerList is a toList snapshot of headers, and sortingHeaderPosition is headerOffset,
         * which is -1 when there is a single show.
         */
        data class LoadedData(
            val dataList: List<AvailableToYouItem>,
            val headerList: List<SortingHeaderItemData>,
            val sortingHeaderPosition: Int
        ) : AvailableToYouState()
    }

    /**
     * Initialize fetches from showRepository again each time it is sent.
     */
    sealed class AvailableToYouEvent {
        data object Initialize : AvailableToYouEvent()
        data class SortBy(val sortOption: SortOption) : AvailableToYouEvent()
        data class OpenContainer(val data: ReleaseData) : AvailableToYouEvent()
    }
}
