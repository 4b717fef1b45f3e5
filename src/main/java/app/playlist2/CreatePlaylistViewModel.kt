/*
 * Saves a fixed list of track ids either into a new playlist or into an existing one. handleEvent
 * starts one coroutine per action and returns without waiting for it. Creating a playlist checks
 * connectivity, fetches the user's playlists and rejects a name that already exists, ignoring
 * case. Adding to a playlist goes straight to the API. Results reach the UI as one-shot Events on
 * a shared flow, separate from the State values passed to emitState.
 */
package app.playlist2

import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsTracker
import app.api2.UserDataApi
import app.catalog.DownloadableMedia
import app.util4.ConnectivityMonitor
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import result.ApiResult
import request.getOrThrow
import ui.arch.BaseViewModel

@HiltViewModel(assistedFactory = CreatePlaylistViewModel.Factory::class)
internal class CreatePlaylistViewModel @AssistedInject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val playlistRepository: AnalyticsTracker,
    private val playlistUseCase: UserDataApi,
    @Assisted("tracks_ids_list") private val trackIds: List<String>,
) : BaseViewModel<CreatePlaylistViewModel.Action, CreatePlaylistViewModel.State>(connectivityMonitor) {

    /**
     * This factory and the constructor both use the key tracks_ids_list, and Dagger matches
     * assisted parameters by type plus key, so the two keys must stay equal.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("tracks_ids_list")
            trackIds: List<String>
        ): CreatePlaylistViewModel
    }

    internal sealed class State {
        data object Initial : State()
        data object Loading : State()
    }

    internal sealed class Action {
        data class AddToPlaylist(val id: String) : Action()
        data class CreatePlaylist(val name: String) : Action()
    }

    internal sealed class Event {
        data class PlaylistSaved(val size: Int) : Event()
        data class PlaylistExistError(val id: String) : Event()
        data object NetworkError : Event()
        data object UnexpectedError : Event()
    }

    /**
     * The flow has no replay and no buffer, so emit suspends until every current collector takes
     * the event, and an event emitted while nothing collects is lost.
     */
    private val eventChannel = MutableSharedFlow<Event>()

    fun getEvents(): SharedFlow<Event> = eventChannel

    override suspend fun onConnectionRestored() {
    }

    override fun showNetworkError() {
        emitViewEvent(Event.NetworkError)
    }

    override fun hideNetworkError() {
        emitViewEvent(Event.UnexpectedError)
    }

    override fun getInitialState(): State = State.Initial

    override suspend fun handleEvent(action: Action) {
        when (action) {
            is Action.AddToPlaylist -> addToPlaylist(action.id)
            is Action.CreatePlaylist -> createPlaylist(action.name)
        }
    }

    private fun createPlaylist(name: String) {
        viewModelScope.launch(Dispatchers.Default) {
            emitState(State.Loading)

            // When offline, the network error event is sent and the playlist fetch never starts.
            if (!environment.isOnline()) {
                showNetworkError()
                return@launch
            }

            // Any exception from the fetch or from getOrThrow ends this attempt without creating
            // anything.
            val playlists = try {
                loadPlaylists()
            } catch (e: Exception) {
                handleConnectivity()
                return@launch
            }
            // Names are compared ignoring case, so with an existing "Road Trip", the input "road
            // trip" yields PlaylistExistError with that playlist's id; if several playlists share
            // the name, the first one wins.
            if (playlists.isNotEmpty() && playlists.containsPlaylistNamed(name)) {
                emitViewEvent(Event.PlaylistExistError(playlists.first { it.name.equals(name, ignoreCase = true) }.id))
            } else {
                createNewPlaylist(name)
            }
        }
    }

    private fun List<DownloadableMedia>.containsPlaylistNamed(name: String) = any {
        it.name.equals(name, ignoreCase = true)
    }

    /**
     * This launches a separate coroutine on viewModelScope's own dispatcher, so the calling
     * coroutine can finish before the save completes.
     */
    private fun createNewPlaylist(name: String) {
        viewModelScope.launch {
            when (val result = playlistUseCase.getSearchResults(name, trackIds)) {
                is ApiResult.Error -> handleFailure(result)
                is ApiResult.Success -> onPlaylistSaved(true)
            }
        }
    }

    /**
     * Unlike createPlaylist, no connectivity check or Loading state comes before the update.
     */
    private fun addToPlaylist(id: String) {
        viewModelScope.launch(Dispatchers.Default) {
            when (val result = playlistUseCase.updatePlaylistItems(id, trackIds)) {
                is ApiResult.Success -> onPlaylistSaved(false)
                is ApiResult.Error -> handleFailure(result)
            }
        }
    }

    private fun emitViewEvent(event: Event) {
        viewModelScope.launch {
            eventChannel.emit(event)
        }
    }

    private suspend fun loadPlaylists(): List<DownloadableMedia> =
        playlistUseCase.getSubscriptions(true).getOrThrow()

    /**
     * Only a newly created playlist is reported to the tracker. Both paths report how many track
     * ids were saved, so three ids give PlaylistSaved(3).
     */
    private fun onPlaylistSaved(isPlaylistCreated: Boolean) {
        if (isPlaylistCreated) {
            playlistRepository.trackPlayerOpened()
        }

        emitViewEvent(Event.PlaylistSaved(trackIds.size))
    }
}
