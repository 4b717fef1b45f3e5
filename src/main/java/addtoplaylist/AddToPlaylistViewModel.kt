/*
 * Shows the user's playlists and adds tracks to one they pick. View events go into a shared flow,
 * and a collector started in init either reloads the playlists or asks the repository to add
 * tracks. Results become the screen state (Loading, LoadedData, EmptyData, Offline or Error), or a
 * one-off toast effect when tracks are added. Connectivity changes trigger a reload or switch the
 * screen to Offline. The connectivity listener is registered in init and removed in onCleared.
 */
package addtoplaylist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import app.api2.UserDataApi
import app.catalog.DownloadableMedia
import app.hilt.fragment.ListSortOption
import app.library.playlist.MyPlaylistItemData
import app.library.playlist.PlaylistItem
import app.sorting.SortPreferences
import app.subscription.SubscriptionGate
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import library.MyLibraryDataConverter
import net.bravatec.apiresult.exception.NetworkException
import net.bravatec.multiband.R

@HiltViewModel
class AddToPlaylistViewModel @Inject constructor(
    private val application: Application,
    private val repository: UserDataApi,
    private val session: ConnectivityMonitor,
    private val settings: SortPreferences,
    private val imageLoader: SubscriptionGate
) : AndroidViewModel(application) {

    /**
     * With no replay or buffer, emit suspends until the collector from init has taken the event.
     */
    private val events = MutableSharedFlow<ViewEvent>()
    private val _state = MutableStateFlow<ViewState>(ViewState.Initial)
    val state: StateFlow<ViewState> = _state

    private val _effects = MutableSharedFlow<ViewEffect>()
    val effects: SharedFlow<ViewEffect> = _effects

    /**
     * Regaining connectivity reloads the whole list. Losing it switches straight to Offline, which
     * needs a coroutine because setOfflineState suspends.
     */
    private val connectionListener = object : ConnectivityListener {
        override fun onAvailable() {
            loadPlaylists()
        }

        override fun onLost() {
            viewModelScope.launch { setOfflineState() }
        }
    }

    /**
     * Process events from view.
     */
    fun processEvent(event: ViewEvent) {
        // Emitting in its own coroutine keeps callers from waiting while the collector is still
        // busy with an earlier event.
        viewModelScope.launch { events.emit(event) }
    }

    init {
        // Events are handled one at a time and in order. addToPlaylist suspends the collector
        // until the repository answers, so a later event waits for it.
        events.onEach { event ->
            when (event) {
                is ViewEvent.AddToPlaylist -> addToPlaylist(event)
                is ViewEvent.ToggleSorting -> loadPlaylists()
            }
        }.launchIn(viewModelScope)

        loadPlaylists()

        // The first load has already been launched when the listener is added, so a quick
        // onAvailable can start a second, overlapping load.
        session.addListener(connectionListener)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering stops the monitor from calling into this cleared view model.
        session.removeListener(connectionListener)
    }

    private suspend fun addToPlaylist(event: ViewEvent.AddToPlaylist) {
        val response = repository.updatePlaylistItems(event.id, event.trackIds)

        when (response) {
            is ApiResult.Success -> {
                val toastText: Int
                val toastTimes: Int
                // Picks the plural form. Three track ids give the "many" string formatted with 3.
                // One id, or an empty list, gives the "one" string formatted with 1.
                if (event.trackIds.size > 1) {
                    toastText = R.string.track_added_to_playlist_many
                    toastTimes = event.trackIds.size
                } else {
                    toastText = R.string.track_added_to_playlist_one
                    toastTimes = 1
                }

                val message = application.resources.getString(toastText, toastTimes)
                _effects.emit(ViewEffect.ShowToast(message))
            }

            is ApiResult.Error -> {
                // A failed add goes through the same handler as loading, so it replaces the shown
                // list with Offline or Error.
                handleFailure(response)
            }
        }
    }

    private fun loadPlaylists() {
        // Every call launches a new coroutine on the IO dispatcher. Reloads from sorting and
        // connectivity can therefore overlap, and whichever finishes last sets the final state.
        viewModelScope.launch(Dispatchers.IO) {
            _state.emit(ViewState.Loading)

            val response = repository.getSubscriptions(true)
            when (response) {
                is ApiResult.Success -> {
                    buildLoadedState(response.data)
                }

                is ApiResult.Error -> {
                    handleFailure(response)
                }
            }
        }
    }

    /**
     * Failure exceptions other than those listed show the error state.
     */
    private suspend fun handleFailure(error: ApiResult.Error<*>) {
        // ServerUnreachable and NoInternet failures map to Offline. Backend problems, any other
        // exception, HTTP errors and any other Error subtype all map to Error.
        when (error) {
            is ApiResult.Failure -> when (error.exception) {
                is NetworkException.ServerUnreachableException,
                is NetworkException.NoInternetException -> {
                    setOfflineState()
                }

                is NetworkException.BackendTechnicalProblemsException -> {
                    setErrorState()
                }

                else -> setErrorState()
            }

            is ApiResult.HttpError -> {
                setErrorState()
            }

            else -> {
                setErrorState()
            }
        }
    }

    private suspend fun buildLoadedState(playlists: List<DownloadableMedia>) {
        if (playlists.isEmpty()) {
            _state.emit(buildNoPlaylistsState())
        } else {
            // Connectivity is read once here and passed as isIndeterminateAllowed to every item.
            val isOnline = session.isOnline()
            // The sort option is read from settings on each load, which is how ToggleSorting takes
            // effect.
            val sortedPlaylists = playlists.sortPlaylistTracks(settings.artistOrder)
            val loadedPlaylists = sortedPlaylists.map { playlist ->
                MyLibraryDataConverter.toPlaylistListItem(
                    playlist,
                    resources = application.resources,
                    subscriptionGate = imageLoader,
                    isIndeterminateAllowed = isOnline,
                    useProperFormat = true
                ).let(::MyPlaylistItemData)
            }
            _state.emit(ViewState.LoadedData(loadedPlaylists))
        }
    }

    /**
     * An empty result while online shows EmptyData with the no-playlists title and subtitle. An
     * empty result while offline shows Offline instead.
     */
    private fun buildNoPlaylistsState(): ViewState {
        val isOnline = session.isOnline()
        return if (isOnline) {
            ViewState.EmptyData(
                title = application.getString(R.string.no_playlists_title),
                subtitle = application.getString(R.string.no_playlists_subtitle)
            )
        } else {
            ViewState.Offline
        }
    }

    private suspend fun setOfflineState() {
        _state.emit(ViewState.Offline)
    }

    private suspend fun setErrorState() {
        _state.emit(ViewState.Error)
    }

    /**
     * Name sorts in ascending order of the lowercased name, so "beta", "Alpha" becomes "Alpha",
     * "beta". RecentlyAdded puts the newest createDate first. Both sorts are stable, so equal keys
     * keep their input order.
     */
    private fun List<DownloadableMedia>.sortPlaylistTracks(sort: ListSortOption): List<DownloadableMedia> {
        return when (sort) {
            ListSortOption.Name -> sortedBy { it.name.lowercase() }
            ListSortOption.RecentlyAdded -> sortedByDescending { it.createDate }
        }
    }

    /**
     * These are the inputs accepted by processEvent.
     */
    sealed class ViewEvent {
        data object ToggleSorting : ViewEvent()
        /**
         * id is the target playlist, and trackIds are sent to it in a single repository call.
         */
        data class AddToPlaylist(val id: String, val trackIds: List<String>) : ViewEvent()
    }

    /**
     * Only the latest of these is kept in state. Initial is shown until the first load emits
     * Loading.
     */
    sealed class ViewState {
        object Initial : ViewState()
        object Loading : ViewState()
        object Error : ViewState()
        object Offline : ViewState()
        data class EmptyData(val title: String, val subtitle: String) : ViewState()
        data class LoadedData(val list: List<PlaylistItem>) : ViewState()
    }

    /**
     * Effects are one-off and not replayed, so a toast emitted while no one is collecting is lost.
     */
    sealed class ViewEffect {
        data class ShowToast(val text: String) : ViewEffect()
    }
}
