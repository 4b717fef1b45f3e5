/*
 * Backs an artist's watch screen by loading that artist's livestreams, on-demand videos and, when
 * needed, the artist name, then turning them into one flat list of rows and a set of sort headers
 * that the UI reads from uiState. UI actions arrive through processEvent, pass through a shared
 * flow, and are dispatched by the collector started in init, which either reloads, re-sorts or
 * navigates. The builder methods share headerPosition and sortHeaders, so they must run in the
 * order buildAllItems uses: upcoming, recent, then video. Repository, connectivity and eventBus
 * listeners are registered in init and removed in onCleared.
 */
package net.bravatec.livephish.ui.watch.byartist

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.api2.ContainerApi
import app.browse2.ContentMapper
import app.browse2.EventData
import app.browse2.FeatureFlags
import app.browse2.VideoData
import app.hilt.fragment.SortOption
import app.hilt.fragment.SortOrder
import app.livestream.LivestreamData
import navigation.Pathfinder
import app.playlist.WebcastRepository
import app.sorting.SortPreferences
import app.home.section2.SpaceSize
import subscription.SubscriptionProvider
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import app.util4.allEmpty
import app.util5.DateFormatter
import app.watch.navigation.WatchNavigator
import data.timesensitive.LivestreamsHelper
import data.timesensitive.LivestreamsRepository
import data.timesensitive.RefreshTracker
import renmefen.RenmeFen
import renmefen.RenmeFenProvider
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import livestream.watch.strategy.DefaultLivestreamStrategy
import result.ApiResult
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.multiband.R
import policy.HomeSections.BrowseCategory
import request.getOrNull
import sorting.header.SortingHeaderItemData
import video.player.ViewLocation
import video.player2.Show

/**
 * View model for one artist, identified by artistId; artistName is replaced by the loaded
 * container's subtitle whenever it starts null or empty.
 */
class MelreNiaViewModel(
    application: Application,
    private val navigator: WatchNavigator,
    private val artistId: String,
    private var artistName: String? = null, // Loaded from the server when not passed in.
    private val sortOptionStore: SortPreferences,
    private val eventBus: FeatureFlags,
    private val mediaConfig: WebcastRepository,
    private val nugsApi: ContainerApi,
    private val analytics: AnalyticsTracker,
    private val navigationSource: Pathfinder,
    private val connectivityObserver: ConnectivityMonitor,
    private val streamRepository: LivestreamsRepository,
    private val localeProvider: SubscriptionProvider,
) : AndroidViewModel(application), RenmeFenProvider.Listener {

    companion object {
        private const val COUNT_ONE_A = 1
        private const val COUNT_ZERO = 0
        private const val COUNT_ONE_B = 1
    }

    /**
     * Carries UI events into the collector started in init; it has no replay, so it relies on that
     * collector being active before processEvent is called.
     */
    private val eventFlow = MutableSharedFlow<WatchEvent>()
    private val uiStateFlow = MutableStateFlow<WatchUiState>(WatchUiState.Initial)
    /**
     * Index in the flat row list where the sort selector or sorting-header row sits; it is reset
     * and recomputed on every buildAllItems call.
     */
    private var headerPosition = COUNT_ZERO

    /**
     * These three lists cache the last loaded data so a sort change can rebuild rows without
     * another request.
     */
    private val upcomingEvents = mutableListOf<EventData>()
    private val recentEvents = mutableListOf<EventData>()
    private val videoEvents = mutableListOf<VideoData>()

    /**
     * Filled by computeSortHeaders; this same list instance is handed to each LoadedData state as
     * headerList.
     */
    private val sortHeaders = mutableListOf<SortingHeaderItemData>()
    private val resources get() = getApplication<Application>().resources


    /**
     * When the livestream repository delivers data, the upcoming list is replaced; no new state is
     * emitted here, so the change appears on the next list build.
     */
    private val showsListener = object : RefreshTracker<LivestreamData>() {
        override fun onDataLoaded(result: ApiResult<List<LivestreamData>?>) {
            super.onDataLoaded(result)
            val upcomingShows = result.getOrNull()
            setUpcomingEvents(upcomingShows ?: emptyList())
        }
    }
    /**
     * Reloads everything whenever the network becomes available again.
     */
    private val connectivityListener = object : ConnectivityListener {
        override fun onAvailable() {
            loadData()
        }
    }

    val uiState: StateFlow<WatchUiState>
        get() = uiStateFlow


    init {
        // Dispatches each UI event; handling runs in viewModelScope, so suspend handlers such as
        // applySortOption can emit state directly.
        eventFlow.onEach { event ->
            when (event) {
                WatchEvent.Initialize -> loadData()
                is WatchEvent.SortBy -> applySortOption(event.sortOption as SortOrder)
                WatchEvent.ShowTeldaViaLearnMore ->
                    navigator.showUnavailableContent()
                is WatchEvent.ShowEventDetails ->
                    navigator.showViewAll(event.event, ViewLocation.WatchEvdaZo)

                is WatchEvent.BuyNow -> openEventDetails(event.event)
                is WatchEvent.OpenShow -> openContainer(event.containerId)
                is WatchEvent.PlayVideo -> playVideo(event.videoData)
                is WatchEvent.ShowUpcomingEvents ->
                    navigator.showUpcomingEvents(event.artistId, event.artistName)

                is WatchEvent.PlayVOD -> startPurchase(event.event)
                WatchEvent.SortingIndexSelected -> analytics.trackFlowStarted()
            }
            Unit
        }.launchIn(viewModelScope)

        // Registers this view model with eventBus; the matching onItemDeselected call is in
        // onCleared.
        eventBus.onItemSelected(this)

        streamRepository.addListener(showsListener)
        connectivityObserver.addListener(connectivityListener)
    }


    /**
     * Reactive function to refresh data on policy change.
     */
    override fun onPolicyChanged(policy: RenmeFen) {
        // Any policy change triggers a full reload, the same as the Initialize event.
        loadData()
    }


    override fun onCleared() {
        super.onCleared()
        // Undoes each registration made in init so the listeners stop calling into a cleared view
        // model.
        eventBus.onItemDeselected(this)
        streamRepository.removeListener(showsListener)
        connectivityObserver.removeListener(connectivityListener)
    }


    /**
     * Safe to call from the UI thread; emission happens in a coroutine and the init collector
     * performs the actual work.
     */
    fun processEvent(event: WatchEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }


    fun loadData() {
        // The three requests run concurrently; the artist request only runs when no name was
        // passed in. The lists are set and built on the main thread, as sorting and pushes are.
        viewModelScope.launch {
            // Loading is emitted before any request starts, so the UI leaves Initial or a previous
            // error state at once.
            uiStateFlow.emit(WatchUiState.Loading)

            // Only livestream and video failures are collected here; the artist request reports
            // its errors to a throwaway list.
            val errors = mutableListOf<ApiResult.Error<*>>()

            val liveDeferred = async {
                streamRepository.load(
                    LivestreamsRepository.Params(
                        section = BrowseCategory.EvdaZo.instance,
                        artistId = artistId,
                        itemTypes = streamRepository.availableTypes,
                    )
                )
            }

            // Video request for this artist; its result is mapped to VideoData in setVideoEvents.
            val videoDeferred = async { nugsApi.getShowsByYear(COUNT_ONE_A, COUNT_ZERO, artistId = artistId) }

            // The artist request is skipped when a name is already known, so artistDeferred stays
            // null.
            val artistDeferred = if (artistName.isNullOrEmpty()) {
                async { nugsApi.getContainerByVenue(artistId, null) }
            } else {
                null
            }

            val availableLives = collectResult(liveDeferred.await(), errors)
            val videoItems = collectResult(videoDeferred.await(), errors)

            if (artistDeferred != null) {
                // A failed artist request leaves artistName null, and the screen still loads.
                artistName = collectResult(artistDeferred.await(), mutableListOf())?.subtitle
            }

            // A failed request contributes null, which listOfNotNull drops, so events holds only
            // the lists that loaded.
            val events = listOfNotNull(availableLives, videoItems)
            // An error only replaces the screen when there is also nothing to show; for example,
            // if videos fail but livestreams return items, the livestreams are shown and the error
            // is ignored.
            if (errors.any() && events.allEmpty()) {
                handleLoadError(errors.last())
                return@launch
            }

            if (events.allEmpty()) {
                uiStateFlow.emit(WatchUiState.EmptyData)
                return@launch
            }

            // LivestreamsHelper splits the same livestream list into the upcoming and the recent
            // sets used below.
            val livestreams = LivestreamsHelper(availableLives ?: emptyList())

            setUpcomingEvents(livestreams.getAvailableLivestreams())
            setRecentEvents(livestreams.getOrderedLivestreams())
            setVideoEvents(videoItems ?: emptyList())

            uiStateFlow.emit(
                WatchUiState.LoadedData(
                    dataListWatch = buildAllItems(),
                    headerList = sortHeaders,
                    sortingHeaderPosition = headerPosition,
                    artistName = artistName,
                )
            )
        }
    }

    /**
     * Returns the data for a success; for an error it records the error in errors and returns
     * null.
     */
    private fun <T> collectResult(
        result: ApiResult<T>,
        errors: MutableList<ApiResult.Error<*>>,
    ): T? {
        return when (result) {
            is ApiResult.Success -> result.data
            is ApiResult.Error<*> -> {
                errors.add(result)
                null
            }
        }
    }

    // Maps a load error to the matching error state; other failures emit nothing.
    private suspend fun handleLoadError(error: ApiResult.Error<*>) {
        // Http errors, backend problems and any other error type map to UnexpectedError;
        // unreachable server and no internet map to NoConnectionError.
        when (error) {
            is ApiResult.HttpError -> emitUnexpectedError()
            is ApiResult.Failure -> when (error.exception) {
                is NetworkException.BackendTechnicalProblemsException -> emitUnexpectedError()
                is NetworkException.ServerUnreachableException -> emitNoConnectionError()
                is NetworkException.NoInternetException -> emitNoConnectionError()
            }

            else -> emitUnexpectedError()
        }
    }

    private suspend fun emitNoConnectionError() {
        uiStateFlow.emit(WatchUiState.NoConnectionError)
    }

    private suspend fun emitUnexpectedError() {
        uiStateFlow.emit(WatchUiState.UnexpectedError)
    }

    /**
     * Precondition: the caller passes a SortOrder, as the SortBy handler casts to it before
     * calling here.
     */
    private suspend fun applySortOption(sortOrder: SortOrder) {
        analytics.trackSortingChanged(
            when (sortOrder) {
                SortOrder.RecentlyAdded -> AnalyticsEvents2.WatchEvent.WatchSortType.RecentlyAdded
                SortOrder.Newest -> AnalyticsEvents2.WatchEvent.WatchSortType.Newest
                SortOrder.Oldest -> AnalyticsEvents2.WatchEvent.WatchSortType.RecentlyAdded
                SortOrder.Location -> AnalyticsEvents2.WatchEvent.WatchSortType.Location
            }
        )

        // The order is stored before rebuilding, because the builders and computeSortHeaders read
        // it back from sortOptionStore.
        sortOptionStore.albumOrder = sortOrder

        // Rebuilds from the cached lists, so a sort change makes no network request.
        uiStateFlow.emit(
            WatchUiState.LoadedData(
                dataListWatch = buildAllItems(),
                headerList = sortHeaders,
                sortingHeaderPosition = headerPosition,
                artistName = artistName,
            )
        )
    }

    private fun openEventDetails(event: EventData) {
        analytics.trackOriginUpdate(AnalyticsEvents2.WatchEvent.WatchOrigin.WatchEvdaZo)
        navigator.showViewAll(event, ViewLocation.WatchEvdaZo)
    }

    private fun openContainer(containerId: String) {
        analytics.trackOriginOpened(AnalyticsEvents2.WatchEvent.WatchOrigin.WatchEvdaZo)
        navigator.openShow(containerId)
    }

    /**
     * Sends the event to playback together with the current playback source and path data from
     * navigationSource.
     */
    private fun startPurchase(event: EventData) {
        analytics.trackOriginSelected(AnalyticsEvents2.WatchEvent.WatchOrigin.WatchEvdaZo)
        navigator.playArtistShow(
            event,
            ViewLocation.WatchEvdaZo,
            navigationSource.playbackSource(),
            navigationSource.pathData(),
        )
    }

    private fun playVideo(video: VideoData) {
        analytics.trackOriginChange(AnalyticsEvents2.WatchEvent.WatchOrigin.WatchEvdaZo)
        // A video without a containerId is tracked in analytics but opens nothing.
        video.containerId?.let {
            navigator.openArtistLivestream(
                it,
                ViewLocation.WatchEvdaZo,
                navigationSource.playbackSource(),
                navigationSource.pathData(),
            )
        }
    }

    /**
     * Produces a header, the carousel and a spacer, or no rows when there are no upcoming events.
     */
    private fun buildUpcomingItems(): List<app.melrenia.Item> {
        val results = mutableListOf<app.melrenia.Item>()
        if (upcomingEvents.isEmpty()) return results

        results.add(
            app.melrenia.MelreNiaHeaderData(
                title = resources.getString(R.string.upcoming_livestreams),
                viewAll = upcomingEvents.size > 1,
                headerType = app.melrenia.HeaderType.Upcoming,
            )
        )

        results.add(
            app.melrenia.MelreNiaUpcomingEventCarouselData(
                list = upcomingEvents,
            )
        )

        results.add(app.melrenia.MelreNiaSpaceData(SpaceSize.Small))

        // Assigned rather than added, because this section is always built first, right after
        // headerPosition is reset to zero; with upcoming rows present it becomes 3.
        headerPosition = results.size

        return results
    }

    /**
     * Produces the title, then, when there are more than one video, the sort selector and possibly
     * a sorting-header row, followed by one row per sorted video.
     */
    private fun buildVideoItems(): List<app.melrenia.Item> {
        val results = mutableListOf<app.melrenia.Item>()
        if (videoEvents.isEmpty()) return results

        results.add(
            app.melrenia.MelreNiaTitleData(
                title = resources.getString(R.string.video_on_demand),
            )
        )

        val sortedItems = sortVideoItems(videoEvents, sortOptionStore.albumOrder)

        if (sortedItems.size > COUNT_ONE_A) {
            val sortLabel = sortOptionLabel(sortOptionStore.albumOrder, resources)
            results.add(
                app.melrenia.MelreNiaSortBySelectorData(
                    title = sortLabel,
                )
            )

            val aggregateSize = results.size
            // Flat-list index of the first video row, assuming a sorting-header row follows the
            // selector; with headerPosition 6, title and selector give aggregateSize 2, so videos
            // start at 6 + 3 = 9.
            val itemStartAfterHeader = headerPosition + (aggregateSize + COUNT_ONE_B)
            computeSortHeaders(
                items = sortedItems,
                itemStartAfterHeader
            )
        }

        // A single header gives no useful jump list, so the row is omitted and sortHeaders is
        // emptied.
        if (sortHeaders.size > COUNT_ONE_A) {
            results.add(
                app.melrenia.MelreNiaSortingHeaderData(
                    list = sortHeaders,
                )
            )
        } else {
            sortHeaders.clear()
        }

        // Moves headerPosition to this section's last non-video row; with title, selector and
        // sorting header, 6 + 2 = 8, the index of the sorting-header row.
        headerPosition += if (results.size - COUNT_ONE_B > 0) (results.size - COUNT_ONE_B) else COUNT_ZERO

        results.addAll(sortedItems.map { app.melrenia.MelreNiaVideoData(it) })

        return results
    }

    /**
     * Produces the recent livestream rows; it adds its row count to the offset left by the
     * upcoming section.
     */
    private fun buildRecentItems(): List<app.melrenia.Item> {
        val results = mutableListOf<app.melrenia.Item>()
        if (recentEvents.isEmpty()) return results

        results.add(
            app.melrenia.MelreNiaHeaderData(
                title = resources.getString(R.string.recent_livestreams),
                viewAll = false,
                headerType = app.melrenia.HeaderType.RecentLivestreams,
                subtitle = getApplication<Application>().getString(R.string.recent_livestreams_subtitle),
            )
        )

        results.add(
            app.melrenia.MelreNiaRecentLivestreamCarouselData(
                list = recentEvents,
            )
        )

        results.add(app.melrenia.MelreNiaSpaceData(SpaceSize.Small))

        headerPosition += results.size

        return results
    }

    /**
     * Builds one header for each distinct key in the sorted items, each header covering flat-list
     * indices from startPosition up to endPosition.
     */
    private fun computeSortHeaders(
        items: List<VideoData>,
        itemStartAfterHeader: Int,
    ) {
        val headers = mutableListOf<SortingHeaderItemData>()
        val seenKeys = mutableSetOf<String>()

        items.forEachIndexed { index, item ->
            when (sortOptionStore.albumOrder) {
                // Recently added order produces no headers, so headers stays empty for this order.
                SortOrder.RecentlyAdded -> {
                    headers += emptyList<SortingHeaderItemData>()
                }

                SortOrder.Newest, SortOrder.Oldest -> {
                    val key = DateFormatter.formatDayKey(item.date)
                    // Only the first item with each day key starts a header, and items whose key
                    // is null are skipped.
                    if (key != null && seenKeys.add(key)) {
                        headers += SortingHeaderItemData(
                            headerTitle = key,
                            startPosition = index + itemStartAfterHeader,
                        )
                    }
                }

                SortOrder.Location -> {
                    val venueLocation = item.venueLocation
                    if (venueLocation != null) {
                        // Location headers use the first character of the venue; a blank venue is
                        // grouped under "#", and a null venue gets no header.
                        val key = if (venueLocation.isBlank()) "#" else venueLocation.substring(0, 1)
                        if (seenKeys.add(key)) {
                            headers += SortingHeaderItemData(
                                headerTitle = key,
                                startPosition = index + itemStartAfterHeader,
                            )
                        }
                    }
                }
            }
        }

        // Each header ends where the next one starts, and the last ends after the final item; for
        // 5 items starting at 9 with headers at item indices 0 and 3, the ranges are 9 to 12 and
        // 12 to 14.
        headers.forEachIndexed { index, header ->
            header.endPosition =
                if (headers.size == index + COUNT_ONE_A) items.size + itemStartAfterHeader else headers[index + COUNT_ONE_A].startPosition
        }

        // The shared list is refilled in place rather than reassigned, so previously emitted
        // states see the new headers.
        sortHeaders.clear()
        sortHeaders += headers
    }

    private fun buildAllItems(): List<app.melrenia.Item> {
        // The reset must happen before the builders run, since each one offsets from the value the
        // previous one left.
        headerPosition = COUNT_ZERO
        val results = mutableListOf<app.melrenia.Item>()
        results.addAll(buildUpcomingItems())
        results.addAll(buildRecentItems())
        results.addAll(buildVideoItems())
        return results
    }

    private fun setRecentEvents(liveStreams: List<LivestreamData>) {
        recentEvents.clear()
        recentEvents += liveStreams.mapToShowItems()
    }

    private fun setUpcomingEvents(liveStreams: List<LivestreamData>) {
        upcomingEvents.clear()
        upcomingEvents += liveStreams.mapToShowItems()
    }

    /**
     * Converts server shows to VideoData with ContentMapper.toDetails, replacing the previous
     * list.
     */
    private fun setVideoEvents(videos: List<Show>) {
        with(videoEvents) {
            clear()
            addAll(videos.map { ContentMapper.toDetails(eventBus, it) })
        }
    }

    private fun List<LivestreamData>.mapToShowItems(): List<EventData> {
        // Each livestream is mapped with its own playback strategy, built from the current
        // subscription and mediaConfig.
        return map { ContentMapper.toModel(it, DefaultLivestreamStrategy(it, localeProvider.subscription, mediaConfig)) }
    }

    private fun sortVideoItems(
        items: List<VideoData>,
        selectedOption: SortOption
    ): List<VideoData> {
        return when (selectedOption as SortOrder) {
            // Videos without a creation date count as 0, so they sort last.
            SortOrder.RecentlyAdded -> items.sortedByDescending { it.dateCreated?.time ?: 0L }
            // Kotlin compares null as smallest, so videos with unparseable dates end up last when
            // newest is first and first when oldest is first.
            SortOrder.Newest -> items.sortedByDescending { DateFormatter.parseDate(it.date)?.time }
            SortOrder.Oldest -> items.sortedBy { DateFormatter.parseDate(it.date)?.time }
            // Groups by venue in ascending order, with null venues first, and shows the newest
            // video first within each venue.
            SortOrder.Location -> items.sortedWith(
                compareBy<VideoData> { it.venueLocation }.thenByDescending { DateFormatter.parseDate(it.date)?.time }
            )
        }
    }

    /**
     * Supplies the label shown on the sort selector row for the current order.
     */
    private fun sortOptionLabel(
        sortOption: SortOrder,
        resources: Resources
    ): String {
        return when (sortOption) {
            SortOrder.RecentlyAdded -> resources.getString(R.string.recently_added)
            SortOrder.Newest -> resources.getString(R.string.newest)
            SortOrder.Oldest -> resources.getString(R.string.oldest)
            SortOrder.Location -> resources.getString(R.string.location)
        }
    }


    /**
     * Actions the UI sends through processEvent; each maps to one branch of the collector in init.
     */
    sealed class WatchEvent {
        data object Initialize : WatchEvent()

        data class ShowEventDetails(val event: EventData) : WatchEvent()
        data class BuyNow(val event: EventData) : WatchEvent()

        data class ShowUpcomingEvents(
            val artistId: String,
            val artistName: String?
        ) :
            WatchEvent()

        data class PlayVideo(val videoData: VideoData) : WatchEvent()
        data class OpenShow(val containerId: String) : WatchEvent()
        data class PlayVOD(val event: EventData) : WatchEvent()
        data object ShowTeldaViaLearnMore : WatchEvent()

        data class SortBy(val sortOption: SortOption) : WatchEvent()
        data object SortingIndexSelected : WatchEvent()
    }


    /**
     * States exposed through uiState, starting at Initial and moving to Loading at the start of
     * each load.
     */
    sealed class WatchUiState {
        data object Initial : WatchUiState()

        data object Loading : WatchUiState()

        /**
         * sortingHeaderPosition is the flat-list index of the sort selector or sorting-header row;
         * headerList holds the jump ranges for the video section.
         */
        data class LoadedData(
            val dataListWatch: List<app.melrenia.Item>,
            val headerList: List<SortingHeaderItemData>,
            val sortingHeaderPosition: Int,
            val artistName: String? = null,
        ) : WatchUiState()

        data object EmptyData : WatchUiState()

        data object NoConnectionError : WatchUiState()

        data object UnexpectedError : WatchUiState()
    }

}
