/*
 * Backs a library grid screen for either favorite or offline items, turning loaded containers into
 * one list made of a sort selector row, a section header strip and container cells. UI actions go
 * in through processEvent, pass through a shared flow and are handled by one collector started in
 * init. That collector reloads, re-sorts the stored items, or forwards the action to the
 * repository or the loading strategy. Loading checks the subscription first, then asks a strategy
 * chosen from the tab to fetch data, and the strategy reports back through a DataListener that
 * fills the stored list and publishes UiState. Subscription and connectivity callbacks registered
 * in init trigger reloads until onCleared removes them.
 */
package net.bravatec.livephish.ui.library.gridcontainer

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.artist.container.DefaultContainerData
import app.di.factory.ShowRepository
import app.gridcontainer.GridContainer
import app.gridcontainer.GridContainerData
import app.gridcontainer.GridContainerSortBySelectorData
import app.gridcontainer.GridContainerSortingHeaderData
import app.hilt.fragment.CollectionSortOption
import app.hilt.fragment.SortOption
import app.library.LibraryTab
import app.offline.editdownloads.Mode
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import api.library.LibraryService
import app.sorting.SortPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import library.LibraryActions
import library.PlayerFacade
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.multiband.R
import library.gridcontainer.strategy.DataListener
import library.gridcontainer.strategy.FavoriteGridContainerStrategy
import library.gridcontainer.strategy.GridContainerStrategy
import library.gridcontainer.strategy.OfflineGridContainerStrategy
import listeners.SubscriptionListener
import subscription.SubscriptionProvider
import sorting.header.SortingHeaderItemData
import app.util5.DateFormatter
import result.ApiResult
import androidx.lifecycle.AndroidViewModel

/**
 * Implements ConnectivityListener itself, so it registers this in init and reacts to connection
 * changes directly.
 */
class GridContainerViewModel(
    private val application: Application,
    private val repository: LibraryActions,
    private val sourceType: LibraryTab,
    private val apiClient: SortPreferences,
    private val sortOrderStore: PlayerFacade,
    private val playbackStore: PlayContainerManager,
    private val offlineStore: ShowRepository,
    private val favoriteStore: LibraryService,
    private val networkMonitor: ConnectivityMonitor,
    private val preferences: AnalyticsTracker,
    private val listenerRegistry: SubscriptionProvider
) : AndroidViewModel(application), ConnectivityListener {

    /**
     * Actions the screen sends in through processEvent; each subtype maps to one branch of the
     * collector in init.
     */
    sealed class GridEvent {
        object ShowsAndAlbumsSelected : GridEvent()
        object ReleasesClicked : GridEvent()
        object LoadRequested : GridEvent()
        data class OpenContainer(val data: DefaultContainerData) : GridEvent()
        data class PlayContainer(
            val data: DefaultContainerData,
            val closure: () -> Unit
        ) : GridEvent()
        data class SortBy(val sortOption: SortOption) : GridEvent()
    }

    /**
     * What the screen renders; LoadedData carries the flattened grid items, the headers for the
     * section strip and the position of that strip.
     */
    sealed class UiState {
        object Idle : UiState()
        object Empty : UiState()
        data class LoadedData(
            val dataList: List<GridContainerData>,
            val headerList: List<SortingHeaderItemData>,
            val sortingHeaderPosition: Int
        ) : UiState()

        object Loading : UiState()
        object NetworkError : UiState()
        object GenericError : UiState()
    }

    /**
     * No replay is configured, so an event emitted with no active collector is dropped; the
     * collector launched in init stays active for the view model's lifetime.
     */
    private val eventFlow = MutableSharedFlow<GridEvent>()
    /**
     * Starts as Empty; loadData moves it to Loading and then to Idle, NetworkError, GenericError
     * or LoadedData.
     */
    private val mutableUiState = MutableStateFlow<UiState>(UiState.Empty)
    val uiState: StateFlow<UiState>
        get() = mutableUiState

    // Index of the sorting header row within the item list
    private var sortingHeaderPosition = 0

    /**
     * Last non-empty result from the strategy, kept in the order it was delivered so a SortBy
     * event can rebuild the grid without reloading.
     */
    private val dataList = mutableListOf<DefaultContainerData>()
    /**
     * Section headers for the current sort, rebuilt by addHeaders and emptied by transformItems
     * when fewer than two would show.
     */
    private val headerList = mutableListOf<SortingHeaderItemData>()

    /**
     * Built on first use, so the strategy for sourceType is created once and its saved sort option
     * is shared by loading, sorting and playing.
     */
    private val dataLoader by lazy { createDataLoader() }
    /**
     * Reloads whenever the subscription provider reports a change; registered in init and removed
     * in onCleared.
     */
    private val subscriptionListener = SubscriptionListener { viewModelScope.launch { loadData() } }
    /**
     * Callback handed to the strategy's loadData; it is the only path by which loaded items reach
     * dataList.
     */
    private val dataListener = object : DataListener {
        override fun onDataLoaded(dataList: List<DefaultContainerData>) {
            // An empty result shows Idle and leaves dataList as it was.
            if (dataList.isEmpty()) {
                emitState(UiState.Idle)
                return
            }

            // Replaces rather than appends, so a reload never duplicates cards.
            this@GridContainerViewModel.dataList.apply {
                clear()
                addAll(dataList)
            }
            emitState(
                UiState.LoadedData(
                    transformItems(),
                    headerList,
                    sortingHeaderPosition
                )
            )
        }

        // Error results are turned into a UI state by handleError.
        override fun onError(errorException: ApiResult.Error<*>) {
            handleError(errorException)
        }
    }

    /**
     * Delegates to ConnectivityListener's default onLost; only onAvailable is given behaviour in
     * this class.
     */
    override fun onLost() = super<ConnectivityListener>.onLost()
    /**
     * Data is reloaded whenever the connection comes back.
     */
    override fun onAvailable() {
        loadData()
    }

    init {
        // A single collector handles the events one at a time; the handlers here do not suspend.
        eventFlow
            .onEach {
                when (it) {
                    is GridEvent.LoadRequested -> loadData()
                    is GridEvent.SortBy -> {
                        // The new option is saved in the strategy first because transformItems and
                        // addHeaders read it back through getState; the grid is then rebuilt from
                        // the stored items without fetching. Only CollectionSortOption values get
                        // past this cast.
                        this.dataLoader.saveState(it.sortOption as CollectionSortOption)
                        emitState(
                            UiState.LoadedData(
                                getItemList(),
                                headerList,
                                sortingHeaderPosition
                            )
                        )
                    }

                    is GridEvent.OpenContainer -> repository.onPlaylistSelected(it.data.key)
                    GridEvent.ReleasesClicked -> repository.onFilterChanged(Mode.Releases)
                    is GridEvent.PlayContainer -> dataLoader.playRecord(it.data.key, it.closure)
                    GridEvent.ShowsAndAlbumsSelected -> repository.onBannerClicked(
                        AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen.ShowsAndAlbums
                    )
                }
            }
            .launchIn(viewModelScope)
        // Both registrations are undone in onCleared; the view model itself is the connectivity
        // listener.
        listenerRegistry.addListener(subscriptionListener)
        networkMonitor.addListener(this)
    }

    /**
     * Favorites use favoriteStore, while offline uses offlineStore and also receives
     * networkMonitor; both strategies also get sortOrderStore, playbackStore, apiClient and
     * preferences.
     */
    private fun createDataLoader(): GridContainerStrategy {
        return when (sourceType) {
            LibraryTab.Favorite -> FavoriteGridContainerStrategy(
                favoriteStore,
                sortOrderStore,
                playbackStore,
                apiClient,
                preferences
            )

            LibraryTab.Offline -> OfflineGridContainerStrategy(
                offlineStore,
                sortOrderStore,
                playbackStore,
                apiClient,
                networkMonitor,
                preferences
            )
        }
    }

    /**
     * Emission is launched because emit is a suspend function, so callers can queue an event
     * without being in a coroutine.
     */
    fun processEvent(event: GridEvent) {
        viewModelScope.launch { eventFlow.emit(event) }
    }

    /**
     * Runs on Dispatchers.IO; each state change is still published through emitState, which
     * launches again on viewModelScope.
     */
    private fun loadData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is published before the subscription check, so an unsubscribed user also
            // passes through it before Idle or NetworkError.
            emitState(UiState.Loading)
            // Without a subscription nothing is fetched, and computeViewState chooses between Idle
            // and NetworkError.
            if (!listenerRegistry.getSubscription().isSubscribed) {
                emitState(computeViewState())
                return@launch
            }
            // Results arrive asynchronously through dataListener.onDataLoaded or onError.
            dataLoader.loadData(dataListener)
        }
    }

    /**
     * Returns a new list holding the output of transformItems, which also refreshes headerList and
     * sortingHeaderPosition as side effects.
     */
    private fun getItemList(): List<GridContainerData> {
        val itemList = mutableListOf<GridContainerData>()
        itemList.addAll(transformItems())
        return itemList
    }

    /**
     * Builds the grid in display order: a sort selector when there are at least two items, a
     * header strip when at least two distinct headers exist, then one GridContainer per sorted
     * item.
     */
    private fun transformItems(): List<GridContainerData> {
        // Reset before every rebuild because the value is accumulated with += below.
        sortingHeaderPosition = 0
        val transformedItems = mutableListOf<GridContainerData>()
        if (dataList.isEmpty()) {
            return transformedItems
        }
        // Sorting uses the strategy's current option, so that option must be saved before this
        // runs.
        val sortedItems = sortItems(dataList, dataLoader.getState())
        headerList.clear()
        if (sortedItems.size > 1) {
            val sortBy = sortLabel(
                dataLoader.getState(),
                application.resources
            )
            transformedItems.add(GridContainerSortBySelectorData(sortBy))
            // With the selector at 0 and the header strip at 1, the first card sits at index 2,
            // which is why 0 + 1 + 1 is passed as the first card's index.
            addHeaders(sortedItems, sortingHeaderPosition + transformedItems.size + 1)
        }

        // With one header or none the strip is left out and headerList is emptied.
        if (headerList.size > 1) {
            val header = GridContainerSortingHeaderData(headerList)
            transformedItems.add(header)
        } else {
            headerList.clear()
        }
        // With selector and strip this gives 1, the strip's index; with only the selector it gives
        // 0; with a single item nothing is prepended and it becomes -1.
        sortingHeaderPosition += transformedItems.size - 1
        transformedItems.addAll(sortedItems.map {
            GridContainer(it)
        })
        return transformedItems
    }

    /**
     * Fills headerList with one section header per distinct label; startingHeaderIndex is the grid
     * index of sortedItems[0], so header positions map straight onto the output of transformItems.
     */
    private fun addHeaders(
        sortedItems: List<DefaultContainerData>,
        startingHeaderIndex: Int
    ) {
        val headers = mutableListOf<SortingHeaderItemData>()

        // Labels already used; because items are sorted by the same key, each label's first item
        // opens its section and later items with that label are skipped.
        val uniqueHeaderHeaderList = mutableSetOf<String>()
        sortedItems.forEachIndexed { index, item ->
            when (dataLoader.getState()) {
                CollectionSortOption.Newest,
                CollectionSortOption.Oldest -> {
                    // Items whose date yields no label get no header and fall inside the preceding
                    // section.
                    val modifiedDay = DateFormatter.formatHeaderDate(item.modifiedDate)
                    if (modifiedDay != null && uniqueHeaderHeaderList.add(modifiedDay)) {
                        headers.add(
                            SortingHeaderItemData(
                                modifiedDay,
                                startingHeaderIndex + index
                            )
                        )
                    }
                }

                CollectionSortOption.Location -> {
                    // Location headers use the first character of createdLabel, with "#" for a
                    // blank label; a null label adds no header.
                    val label = item.createdLabel?.let {
                        if (it.isBlank()) "#" else it.substring(0, 1)
                    }
                    if (label != null && uniqueHeaderHeaderList.add(label)) {
                        headers.add(SortingHeaderItemData(label, startingHeaderIndex + index))
                    }
                }

                CollectionSortOption.Artist -> {
                    // Artist headers use the first character of artistName, so names sharing a
                    // first letter share one section.
                    val artistName = item.artistName.substring(0, 1)
                    if (uniqueHeaderHeaderList.add(artistName)) {
                        headers.add(SortingHeaderItemData(artistName, startingHeaderIndex + index))
                    }
                }

                // Recently added sorting has no sections, so no headers are produced and
                // transformItems leaves out the strip.
                CollectionSortOption.RecentlyAdded -> headers.addAll(emptyList())
            }
        }
        // Each header ends where the next one starts; the last one ends after the final item
        headers.forEachIndexed { i, _ ->
            headers[i].endPosition = if (headers.size == i + 1) {
                // Example: five cards starting at index 2, with headers opening at items 0 and 3,
                // give starts 2 and 5 and ends 5 and 7.
                startingHeaderIndex + sortedItems.size
            } else {
                headers[i + 1].startPosition
            }
        }
        this@GridContainerViewModel.headerList.clear()
        this@GridContainerViewModel.headerList.addAll(headers)
    }

    /**
     * Reached only when there is no subscription: the offline tab or an online device shows Idle,
     * otherwise NetworkError.
     */
    private fun computeViewState(): UiState {
        return if (networkMonitor.isOnline() || sourceType == LibraryTab.Offline) {
            UiState.Idle
        } else {
            UiState.NetworkError
        }
    }

    /**
     * Returns a sorted copy, so dataList keeps its delivery order; a state that is not a
     * CollectionSortOption fails the cast.
     */
    private fun sortItems(
        itemList: List<DefaultContainerData>,
        state: SortOption
    ): List<DefaultContainerData> {
        return when (state as CollectionSortOption) {
            CollectionSortOption.Newest -> itemList.sortedWith(NewestFirstComparator())
            CollectionSortOption.Oldest -> itemList.sortedWith(OldestFirstComparator())
            CollectionSortOption.RecentlyAdded -> itemList.sortedWith(RecentlyAddedComparator())
            CollectionSortOption.Artist -> itemList.sortedWith(ArtistNameComparator())
            CollectionSortOption.Location -> {
                // Ties on location are broken by newest created date, so items inside a section
                // keep a newest-first order.
                val comparator = ThenByRecentlyAddedComparator(LocationNameComparator())
                itemList.sortedWith(comparator)
            }
        }
    }

    /**
     * Text for the sort selector row, resolved from string resources for the current option.
     */
    private fun sortLabel(state: CollectionSortOption, resources: Resources): String {
        return when (state) {
            CollectionSortOption.Newest -> resources.getString(R.string.newest)
            CollectionSortOption.Oldest -> resources.getString(R.string.oldest)
            CollectionSortOption.RecentlyAdded -> resources.getString(R.string.recently_added)
            CollectionSortOption.Artist -> resources.getString(R.string.artist)
            CollectionSortOption.Location -> resources.getString(R.string.location)
        }
    }

    /**
     * Launches on viewModelScope so the state flow is updated there even when called from the IO
     * coroutine in loadData; StateFlow does not re-deliver a value equal to the current one.
     */
    private fun emitState(state: UiState) = viewModelScope.launch { mutableUiState.emit(state) }

    private fun emitNetworkError() = emitState(UiState.NetworkError)

    private fun emitGenericError() = emitState(UiState.GenericError)

    /**
     * Only no-internet and server-unreachable failures become NetworkError; HTTP errors, backend
     * technical problems, any other exception and any other error type all show GenericError.
     */
    private fun handleError(errorException: ApiResult.Error<*>) {
        when (errorException) {
            is ApiResult.HttpError -> emitGenericError()
            is ApiResult.Failure -> {
                when (val error = errorException.exception) {
                    is NetworkException.NoInternetException -> emitNetworkError()
                    is NetworkException.ServerUnreachableException -> emitNetworkError()
                    is NetworkException.BackendTechnicalProblemsException -> {
                        emitGenericError()
                    }

                    else -> emitGenericError()
                }
            }

            else -> emitGenericError()
        }
    }

    /**
     * Removes both listeners registered in init so the provider and monitor stop calling into a
     * cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        listenerRegistry.removeListener(subscriptionListener)
        networkMonitor.removeListener(this)
    }

    /**
     * Orders by createdLabel ascending, treating a null label as empty so those items sort first.
     */
    class LocationNameComparator : Comparator<DefaultContainerData> {
        override fun compare(o1: DefaultContainerData, o2: DefaultContainerData): Int {
            val leftLabel = o1.createdLabel.orEmpty()
            val rightLabel = o2.createdLabel.orEmpty()
            return compareValues(leftLabel, rightLabel)
        }
    }

    /**
     * Ascending natural String order of artistName, which is case-sensitive.
     */
    class ArtistNameComparator : Comparator<DefaultContainerData> {
        override fun compare(o1: DefaultContainerData, o2: DefaultContainerData): Int {
            return compareValues(o1.artistName, o2.artistName)
        }
    }

    /**
     * Ascending modifiedDate; a missing date counts as 0, so undated items come first.
     */
    class OldestFirstComparator : Comparator<DefaultContainerData> {
        override fun compare(o1: DefaultContainerData, o2: DefaultContainerData): Int {
            val leftDate = o1.modifiedDate?.time ?: 0
            val rightDate = o2.modifiedDate?.time ?: 0
            return compareValues(leftDate, rightDate)
        }
    }

    /**
     * Arguments are swapped so a later createdDate comes first; undated items count as 0 and come
     * last.
     */
    class RecentlyAddedComparator : Comparator<DefaultContainerData> {
        override fun compare(o1: DefaultContainerData, o2: DefaultContainerData): Int {
            val rightDate = o1.createdDate?.time ?: 0
            val leftDate = o2.createdDate?.time ?: 0
            return compareValues(leftDate, rightDate)
        }
    }

    /**
     * Same swap on modifiedDate: for times 100 and 200 it returns compareValues(200, 100) > 0,
     * placing the 200 item first, with undated items last.
     */
    class NewestFirstComparator : Comparator<DefaultContainerData> {
        override fun compare(o1: DefaultContainerData, o2: DefaultContainerData): Int {
            val rightDate = o1.modifiedDate?.time ?: 0
            val leftDate = o2.modifiedDate?.time ?: 0
            return compareValues(leftDate, rightDate)
        }
    }

    // Falls back to the newest created date when the primary comparator sees a tie
    class ThenByRecentlyAddedComparator(
        private val primary: Comparator<DefaultContainerData>
    ) : Comparator<DefaultContainerData> {
        override fun compare(o1: DefaultContainerData, o2: DefaultContainerData): Int {
            var result = primary.compare(o1, o2)
            if (result == 0) {
                // Arguments are in o2, o1 order, giving descending created time with undated items
                // last.
                result = compareValues(o2.createdDate?.time ?: 0, o1.createdDate?.time ?: 0)
            }
            return result
        }
    }
}
