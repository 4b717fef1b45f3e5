/*
 * Edits the one playlist supplied at creation. An Update action first renames the playlist if the
 * name differs, then the track step runs: it closes unchanged, sends the new track list, or
 * deletes the playlist when no tracks remain. Progress reaches the UI as a UiState stream, moving
 * from Loading to Close carrying an EditResult. Failures go out as one-shot ViewEvents on a shared
 * flow. A failed rename stops the track step from running.
 */
package playlist.edit

import androidx.lifecycle.viewModelScope
import app.api2.UserDataApi
import app.catalog.Playlist
import result.ApiResult
import app.util4.ConnectivityMonitor
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import ui.arch.BaseViewModel

@HiltViewModel(assistedFactory = EditPlaylistViewModel.Factory::class)
class EditPlaylistViewModel @AssistedInject constructor(connectivityMonitor: ConnectivityMonitor, private val userDataApi: UserDataApi, @Assisted private val playlist: Playlist) : BaseViewModel<EditPlaylistViewModel.Action, EditPlaylistViewModel.UiState>(connectivityMonitor) {

    /**
     * With no replay, an event emitted while no collector is active is dropped rather than kept
     * for later collectors.
     */
    private val _viewEvents = MutableSharedFlow<ViewEvent>()

    val viewEvents: SharedFlow<ViewEvent>
        get() = _viewEvents

    /**
     * The when is exhaustive over the sealed Action, so a new Action subclass needs a branch here.
     */
    override suspend fun handleEvent(action: Action) = when(action) {
        is Action.Update -> updatePlaylist(name = action.newName, trackIdList = action.trackIdList)
    }

    override suspend fun onConnectionRestored() = Unit

    override fun showNetworkError() = emitViewEvent(ViewEvent.NetworkError)

    override fun hideNetworkError() = emitViewEvent(ViewEvent.UnexpectedError)

    override fun getInitialState(): UiState = UiState.Initial

    private fun emitViewEvent(event: ViewEvent) {
        // Launching a coroutine lets non-suspending callers such as the network-error overrides
        // emit on the suspending flow.
        viewModelScope.launch { _viewEvents.emit(event) }
    }

    private fun updatePlaylist(name: String, trackIdList: List<String>) {
        // Work runs in viewModelScope, so handleEvent returns before the API calls finish, and the
        // calls are cancelled if the view model is cleared.
        viewModelScope.launch {
            emitState(UiState.Loading)
            // Example: for a playlist named "Road", Update("Road", ids) skips renamePlaylist and
            // goes straight to the track step.
            if (playlist.name != name) {
                val result = userDataApi.renamePlaylist(playlist.id, name)
                // On error no track change is attempted, and the state stays Loading.
                when (result) {
                    is ApiResult.Error -> emitViewEvent(ViewEvent.UnexpectedError)
                    is ApiResult.Success -> applyTrackChanges(trackIdList)
                }
            } else {
                applyTrackChanges(trackIdList)
            }
        }
    }

    // A playlist whose tracks were all removed is deleted instead of updated.
    private suspend fun applyTrackChanges(trackIdList: List<String>) {
        val oldIdList = playlist.tracks.map { it.id }
        // List equality is order-sensitive. With old [a, b], new [b, a] updates the tracks, []
        // deletes the playlist, and [a, b] closes with PlaylistUpdated without an API call.
        if (trackIdList != oldIdList) {
            if (trackIdList.isEmpty()) {
                deletePlaylist()
            } else {
                updatePlaylistTracks(trackIdList = trackIdList)
            }
        } else {
            emitState(UiState.Close(EditResult.PlaylistUpdated))
        }
    }

    private suspend fun updatePlaylistTracks(trackIdList: List<String>) {
        // Sends the playlist id with the whole desired id list in one call; on error the state
        // stays Loading.
        when (userDataApi.removeFromPlaylist(playlist.id, trackIdList)) {
            is ApiResult.Error -> emitViewEvent(ViewEvent.UnexpectedError)
            is ApiResult.Success -> emitState(UiState.Close(EditResult.PlaylistUpdated))
        }
    }

    private suspend fun deletePlaylist() {
        // A success closes with PlaylistDeleted so the result differs from an ordinary update.
        when (userDataApi.deletePlaylist(playlist.id)) {
            is ApiResult.Error -> emitViewEvent(ViewEvent.UnexpectedError)
            is ApiResult.Success -> emitState(UiState.Close(EditResult.PlaylistDeleted))
        }
    }

    sealed class ViewEvent {
        data object NetworkError : ViewEvent()
        data object UnexpectedError : ViewEvent()
    }

    sealed class Action {
        data class Update(val newName: String, val trackIdList: List<String>) : Action()
    }

    sealed class UiState {
        data object Initial : UiState()
        data object Loading : UiState()
        data class Loaded(val data: List<EditPlaylistTrackData>) : UiState()
        data class Close(val result: EditResult) : UiState()
    }

    enum class EditResult {
        PlaylistUpdated,
        PlaylistDeleted
    }

    /**
     * The playlist comes in through this factory at creation, so each instance edits exactly one
     * playlist.
     */
    @AssistedFactory
    interface Factory {
        fun create(@Assisted playlist: Playlist): EditPlaylistViewModel
    }

}
