/*
 * Drives the My Playlists screen: it loads the user's playlists through UserDataApi, turns them
 * into list rows, and publishes screen state and one-off view events as flows. Screen actions
 * enter through processEvent and are handled one at a time by a collector started in init.
 * Connectivity changes, subscription changes and finished downloads arrive through listeners that
 * init registers and onCleared removes. Loads run on the IO dispatcher, and the last non-empty
 * result is cached in playlistItems so that a sort can rebuild the list without a new request.
 */
package app.myplaylists

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.api2.UserDataApi
import app.catalog.DownloadableMedia
import app.catalog.Playlist
import app.download.listener.DownloadListener
import app.download.listener.DownloadListenerManager
import app.hilt.fragment.ListSortOption
import app.hilt.fragment.SortOption
import app.library.playlist.MyPlaylistItemData
import app.library.playlist.PlaylistItem
import app.library.playlist.MyPlaylistSortBySelectorData
import app.library.playlist.MyPlaylistSpaceData
import app.offline.editdownloads.Mode
import app.sorting.SortPreferences
import app.subscription.SubscriptionGate
import app.subscription2.Subscription
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import app.util4.PlayContainerManager
import com.google.android.exoplayer2.offline.Download
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import library.LibraryActions
import library.MyLibraryDataConverter
import library.PlayerFacade
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.multiband.R
import request.getOrNull
import request.toErrorResult
import listeners.SubscriptionListener
import subscription.SubscriptionProvider
import app.home.section2.SpaceSize
import result.ApiResult

internal class MyPlaylistsViewModel(
    application: Application,
    private val sourceType: PlaylistMode,
    private val navigator: LibraryActions,
    private val dialogManager: PlayContainerManager,
    private val sortSettings: SortPreferences,
    private val connectivity: ConnectivityMonitor,
    private val playlistsRepository: PlayerFacade,
    private val loader: UserDataApi,
    private val downloadManager: DownloadListenerManager,
    private val analytics: AnalyticsTracker,
    private val eventBus: SubscriptionProvider,
    private val preferences: SubscriptionGate
) :
    AndroidViewModel(application), ConnectivityListener {

    /**
     * Screen state published through stateFlow. It starts at Initial, becomes Loading on each
     * load, then settles on LoadedData, EmptyData or one of the two error states.
     */
    sealed class State {
        data object Initial : State()
        data object NoConnectionError : State()
        data object UnexpectedError : State()
        data object Loading : State()
        data class LoadedData(val list: List<PlaylistItem>) : State()
        data object EmptyData : State()
    }

    /**
     * Actions sent through processEvent. PlayPlaylist carries a closure that runs once the play
     * attempt ends, whatever its outcome.
     */
    sealed class Event {
        data object StartLoading : Event()
        data class SortBy(val sortOption: SortOption) : Event()
        data class ShowPlaylist(val id: String) : Event()
        data object EditDownloads : Event()
        data object Subscribe : Event()
        data class PlayPlaylist(val id: String, val closure: () -> Unit) : Event()
    }

    /**
     * One-off notifications for the screen. Unlike State they are not kept, so a collector that
     * subscribes later does not see earlier ones.
     */
    sealed class ViewEvent {
        data object PlaylistNotAvailable : ViewEvent()
        data class UpdateDownloadProgress(val id: String, val progress: Int) :
            ViewEvent()
    }

    /**
     * Holds only the latest state. Emitting a value equal to the current one, such as a second
     * Loading, wakes no collector.
     */
    private val stateFlow = MutableStateFlow<State>(State.Initial)
    /**
     * Cache of the last non-empty load, which SortBy reads again. Access synchronizes on the list
     * itself because loads write it from IO threads.
     */
    private val playlistItems = mutableListOf<MyPlaylistItemData>()
    /**
     * Has no replay or buffer, so an emit waits until the collector from init takes the event.
     */
    private val eventFlow = MutableSharedFlow<Event>()
    /**
     * Also unbuffered, so view events emitted while nothing collects are dropped.
     */
    private val viewEventFlow = MutableSharedFlow<ViewEvent>()

    /**
     * Every finished download, failed or not, triggers a fresh progress pass over all playlists.
     */
    private val downloadListener: DownloadListener = object : DownloadListener {
        override fun onDownloadFinished(
            download: Download,
            exception: Exception?
        ) {
            updateDownloadProgress()
        }
    }

    /**
     * Kept in a field so that the same instance can be removed in onCleared.
     */
    private val subscriptionListener = SubscriptionListener {
        onSubscriptionChanged(it)
    }

    init {
        // Events are handled in arrival order on viewModelScope. A handler that launches work,
        // such as loadData, returns before that work ends.
        eventFlow
            .onEach {
                when (it) {
                    Event.StartLoading -> {
                        loadData()
                    }
                    is Event.SortBy -> {
                        // The cast throws unless the event carries a ListSortOption. The choice is
                        // stored first because buildListItems reads it back from sortSettings.
                        val sortOption = it.sortOption as ListSortOption
                        sortSettings.artistOrder = sortOption
                        analytics.trackSorting(
                            sortOption.analyticsSortType,
                            AnalyticsEvents2.MyLibraryEvent.LibrarySection.MyPlaylists
                        )
                        // Re-sorts the cached items under their lock without a new request. If
                        // nothing has been cached yet, the list holds only the trailing spacer.
                        emitState(State.LoadedData(synchronized(playlistItems) { buildListItems() }))
                    }
                    is Event.ShowPlaylist -> {
                        navigator.onQueryChanged(it.id)
                    }
                    Event.EditDownloads -> {
                        navigator.onFilterChanged(Mode.Playlists)
                    }
                    is Event.PlayPlaylist -> {
                        playPlaylist(it.id, it.closure)
                    }
                    Event.Subscribe -> {
                        navigator.onBannerClicked(
                            AnalyticsEvents2.SubscriptionPageEvent.SubscriptionPreviousScreen.OfflinePlaylists
                        )
                    }
                }

            }
            .launchIn(viewModelScope)
        eventBus.addListener(subscriptionListener)
        connectivity.addListener(this)
        downloadManager.addListener(downloadListener)
    }

    fun getStateFlow(): StateFlow<State> = stateFlow

    fun getViewEventFlow(): SharedFlow<ViewEvent> = viewEventFlow

    /**
     * Both callbacks pass the new status explicitly instead of reading it from the monitor.
     */
    override fun onLost() {
        loadData(false)
    }

    override fun onAvailable() {
        loadData(true)
    }

    /**
     * Returns at once, while the launched coroutine stays suspended in emit until the collector
     * accepts the event.
     */
    fun processEvent(event: Event) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.removeListener(subscriptionListener)
        connectivity.removeListener(this)
        downloadManager.removeListener(downloadListener)
    }

    /**
     * True when every track passes isPlaylistPlayable. A playlist with no tracks counts as
     * available.
     */
    private fun Playlist.isAvailable(playlistsRepository: PlayerFacade): Boolean {
        return this.tracks.isEmpty() ||
                this.tracks.all {
                    playlistsRepository.isPlaylistPlayable(it)
                }
    }

    /**
     * Emits from a new coroutine in viewModelScope, so callers on IO threads do not suspend here.
     */
    private fun emitState(state: State): Job {
        return viewModelScope.launch {
            stateFlow.emit(state)
        }
    }

    /**
     * Builds the shown rows: a sort selector only when more than one playlist is cached, then the
     * sorted playlists, then a small spacer. For example, 3 cached playlists give selector, 3
     * rows, spacer, while 1 playlist gives its row and the spacer. Callers hold the playlistItems
     * lock.
     */
    private fun buildListItems(): List<PlaylistItem> {
        val list = mutableListOf<PlaylistItem>()
        if (playlistItems.size > 1) {
            list.add(
                MyPlaylistSortBySelectorData(
                    getSortLabel(
                        sortSettings.artistOrder,
                        getApplication<Application>().resources
                    )
                )
            )
        }
        // sortPlaylists returns a new list, so the cache keeps its load order.
        list.addAll(sortPlaylists(playlistItems, sortSettings.artistOrder))
        list.add(MyPlaylistSpaceData(SpaceSize.Small))
        return list
    }

    /**
     * An empty result counts as EmptyData when online or in Offline mode; otherwise it is reported
     * as NoConnectionError.
     */
    private fun resolveEmptyState(): State =
        if (connectivity.isOnline() || sourceType == PlaylistMode.Offline) {
            State.EmptyData
        } else {
            State.NoConnectionError
        }

    /**
     * Maps a failed load to a state. HTTP errors and backend technical problems become
     * UnexpectedError, an unreachable server or no internet becomes NoConnectionError, and any
     * other error kind becomes UnexpectedError.
     */
    private suspend fun handleLoadFailure(
        error: ApiResult.Error<*>,
    ) {
        when (error) {
            is ApiResult.HttpError -> {
                emitUnexpectedError()
            }
            is ApiResult.Failure -> {
                val throwable = error.throwable
                // A Failure with any other throwable emits nothing, so the current state, such as
                // Loading, stays.
                when (throwable) {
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

                    }
                }
            }
            else -> {
                emitUnexpectedError()
            }
        }
    }

    /**
     * Applies the same mapping to a failed playlist-details request from playPlaylist.
     */
    private suspend fun handleLoadFailureStrict(
        error: ApiResult.Error<*>,
    ) {
        when (error) {
            is ApiResult.HttpError -> {
                emitUnexpectedError()
            }
            is ApiResult.Failure -> {
                val throwable = error.throwable
                when (throwable) {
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

                    }
                }
            }
            else -> {
                emitUnexpectedError()
            }
        }
    }

    private fun applyLoadedPlaylists(
        result: ApiResult.Success<List<DownloadableMedia>>
    ) {
        val playlists = result.data
        // Default mode keeps every playlist, while Offline mode keeps only those flagged
        // isOffline. A null data list stays null and is treated as empty below.
        val filteredList = when (sourceType) {
            PlaylistMode.Default -> result.data
            PlaylistMode.Offline -> playlists?.filter { it.isOffline }
        }
        // The offline count is tracked in both modes and is taken from the unfiltered list.
        playlists
            ?.filter { it.isOffline }
            ?.size
            ?.let { analytics.trackPlaylistsCount(it) }
        // An empty filtered result leaves the cache as it was and reports through
        // resolveEmptyState.
        if (filteredList.isNullOrEmpty()) {
            emitState(resolveEmptyState())
        } else {
            // Connectivity is read once, so every row is built with the same status.
            val isOnline = connectivity.isOnline()
            val items = filteredList.map {
                MyPlaylistItemData(
                    MyLibraryDataConverter.toPlaylistListItem(
                        it,
                        getApplication<Application>().resources,
                        preferences,
                        isOnline,
                        useProperFormat = sourceType == PlaylistMode.Default
                    )

                )
            }
            // The cache is replaced only when the filtered result is non-empty. Loads run on IO
            // and a sort reads the cache on the main thread, so both hold its lock.
            synchronized(playlistItems) {
                playlistItems.clear()
                playlistItems.addAll(items)
                emitState(State.LoadedData(buildListItems()))
            }
        }
    }

    /**
     * The online value comes from the connectivity callbacks; null means the monitor is read at
     * load time.
     */
    private fun loadData(
        online: Boolean? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            emitState(State.Loading)
            // Without a subscription no request is made, and the empty-state rules decide what is
            // shown.
            val isSubscribed = eventBus.getSubscription().isSubscribed
            if (!isSubscribed) {
                emitState(resolveEmptyState())
                return@launch
            }
            val isOnline = online ?: connectivity.isOnline()
            val result = loader.getSubscriptions(isOnline)

            when (result) {
                is ApiResult.Success -> {
                    applyLoadedPlaylists(result)
                }
                is ApiResult.Error -> {
                    handleLoadFailure(result)
                }
            }
        }
    }

    private fun playPlaylist(id: String, closure: () -> Unit) {
        // Runs on the main dispatcher and switches to IO only for the details request.
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                loader.getPlaylistDetails(id)
            }
            // Anything other than a successful result whose data is a Playlist goes to the error
            // branch.
            val playlist = (result as? ApiResult.Success)?.data as? Playlist
            if (playlist != null) {
                // A playlist with no tracks starts no playback and sends no view event, though the
                // closure still runs.
                if (playlist.tracks.isNotEmpty()) {
                    if (playlist.isAvailable(playlistsRepository))
                        emitViewEvent(ViewEvent.PlaylistNotAvailable)
                    else
                        dialogManager.playMediaContainer(
                            playlist.toMediaContainer()
                        )
                }
            } else {
                // A failed details request can replace the shown list with an error state.
                handleLoadFailureStrict(result.toErrorResult())
            }
            // Runs after every branch, so the caller always learns that the attempt has ended.
            closure()
        }
    }

    private fun emitViewEvent(event: ViewEvent) {
        viewModelScope.launch {
            viewEventFlow.emit(event)
        }
    }

    /**
     * The new subscription value goes unused, because loadData reads the subscription again
     * itself.
     */
    private fun onSubscriptionChanged(subscription: Subscription) {
        viewModelScope.launch {
            loadData()
        }
    }

    /**
     * Unlike emitState, these emit in the caller's coroutine and return once the value is set.
     */
    private suspend fun emitNoConnectionError() {
        stateFlow.emit(State.NoConnectionError)
    }

    private suspend fun emitUnexpectedError() {
        stateFlow.emit(State.UnexpectedError)
    }

    /**
     * sortedWith is stable, so playlists that compare equal keep their load order.
     */
    private fun sortPlaylists(
        list: MutableList<MyPlaylistItemData>,
        sortOption: ListSortOption
    ): List<MyPlaylistItemData> {
        return when (sortOption) {
            ListSortOption.Name -> list.sortedWith(TitleComparator())
            ListSortOption.RecentlyAdded -> list.sortedWith(RecentlyAddedComparator())
        }
    }

    private fun getSortLabel(sortOption: ListSortOption, resources: Resources): String {
        return when (sortOption) {
            ListSortOption.Name -> resources.getString(R.string.name)
            ListSortOption.RecentlyAdded -> resources.getString(R.string.recently_added)
        }
    }

    /**
     * Refetches with isOnline set to false and emits one progress event per returned playlist. A
     * failed request yields an empty list, so no events are sent.
     */
    private fun updateDownloadProgress() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = loader.getSubscriptions(false).getOrNull().orEmpty()
            for (item in result) {
                emitViewEvent(
                    ViewEvent.UpdateDownloadProgress(
                        item.id,
                        item.downloadProgress
                    )
                )
            }
        }
    }
}
