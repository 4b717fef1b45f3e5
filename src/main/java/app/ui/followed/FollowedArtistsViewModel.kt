/*
 * Loads the user's followed artists from the repository, sorts them by name and publishes the
 * outcome as a FollowedArtistsState through a StateFlow. UI events enter through processEvent,
 * pass through a shared flow and are collected in init, which sends each one to loading,
 * unfollowing or a direct view call. Loading and unfollowing run on IO coroutines and share a
 * cached artist list, so every access to that list locks on it. The instance registers as a
 * connectivity listener when created, reloads whenever the network becomes available and
 * unregisters in onCleared.
 */
package app.ui.followed

import android.app.Application

import androidx.lifecycle.viewModelScope

import app.analytics4.AnalyticsTracker

import result.ApiResult

import image.ImageUrlBuilder as ArtistImage

import app.artist3.ArtistItem

import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor

import androidx.lifecycle.AndroidViewModel

import followartist.FollowArtistRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import net.bravatec.apiresult.exception.NetworkException

import app.analytics5.AnalyticsEvents2

class FollowedArtistsViewModel(
    private val application: Application,
    private val view: FollowedView,
    private val artistRepository: FollowArtistRepository,
    private val tracker: AnalyticsTracker,
    private val eventBus: ConnectivityMonitor
) : AndroidViewModel(application), ConnectivityListener {

    /**
     * Holds the artists from the last load, minus any unfollowed since then; it is read and
     * written from IO coroutines, so every use is inside synchronized(artists).
     */
    private val artists = ArrayList<ArtistItem>()

    /**
     * With no replay or buffer, an emit from processEvent suspends until the collector started in
     * init takes the event.
     */
    private val eventFlow = MutableSharedFlow<FollowedArtistsEvent>()

    private val stateFlow = MutableStateFlow<FollowedArtistsState>(FollowedArtistsState.IdleState)
    val state: StateFlow<FollowedArtistsState>
        get() = stateFlow

    init {
        // A single collector handles events one at a time, in order, for as long as viewModelScope
        // is alive.
        eventFlow
            .onEach { event ->
                when(event) {
                    FollowedArtistsEvent.LoadEvent -> loadData()
                    // Retry does not reload; it only asks the view to show its empty state.
                    FollowedArtistsEvent.RetryEvent -> view.showEmptyState()
                    is FollowedArtistsEvent.ShowArtist -> view.showMessage(event.artist.id, event.artist.name)
                    is FollowedArtistsEvent.UnfollowArtist -> requestUnfollow(event.artist)
                }
            }
            .launchIn(viewModelScope)

        // add listener to monitor future network availability
        eventBus.addListener(this)
    }

    /**
     * A Failure caused by NoInternetException or ServerUnreachableException becomes
     * NetworkErrorState; a Failure with any other throwable, and any Error that is not a Failure,
     * becomes BackendErrorState.
     */
    private suspend fun handleLoadError(error: ApiResult.Error<*>) {
        when (error) {
            is ApiResult.Failure -> {
                when (error.throwable) {
                    is NetworkException.BackendTechnicalProblemsException -> {
                        // api did not respond properly
                        emitBackendError()
                    }
                    is NetworkException.ServerUnreachableException -> {
                        emitNetworkError()
                    }
                    is NetworkException.NoInternetException -> {
                        emitNetworkError()
                    }
                    else -> {
                        emitBackendError()
                    }
                }
            } else -> {
                emitBackendError()
            }
        }
    }

    /**
     * Returns the value on success; on error it records the error and returns null, so the caller
     * can keep going and inspect all collected errors afterwards.
     */
    private fun <T> unwrapResultOf(result: ApiResult<T>, errors: MutableList<ApiResult.Error<*>>) : T? {
        return when (result) {
            is ApiResult.Success -> result.value
            is ApiResult.Error -> {
                // we record the error for later handling
                errors.add(result)
                // need to proceed in order to check succeeding results for errors
                null
            }
        }
    }

    private fun loadData() {
        viewModelScope.launch (Dispatchers.IO) {

            stateFlow.emit(FollowedArtistsState.LoadingState)

            val errors = mutableListOf<ApiResult.Error<*>>()

            // request followed artists
            val followedArtistsResult = artistRepository.getFollowedArtists()
                .run { unwrapResultOf(this, errors) }

            // An error stops the load only when there are no items to show; with this single
            // request an error leaves the result null, so the first recorded error is reported.
            if (errors.isNotEmpty()) {
                if (followedArtistsResult?.itemList.isNullOrEmpty()) {
                    handleLoadError(errors.first())
                    return@launch
                }
            }

            // A null result yields an empty list, which later leads to EmptyState, for example
            // when the repository succeeds with no items.
            val artistsList = followedArtistsResult?.itemList?.map { artist ->
                FollowedDataConverter.toFollowedShow(artist, application.resources, ArtistImage.ImageScale.SMALL)
            }?.sortedBy { it.name } ?: emptyList()

            // Clearing and refilling under one lock keeps a concurrent unfollow from seeing a
            // half-replaced list.
            synchronized(artists) {
                artists.clear()
                artists.addAll(artistsList)
            }

            if (artistsList.isNotEmpty()) {
                stateFlow.emit(FollowedArtistsState.LoadedData(artistsList))
            } else {
                stateFlow.emit(FollowedArtistsState.EmptyState)
            }
        }
    }

    private fun trackUnfollow(id: String, name: String) {
        tracker.trackFollowing(
            id,
            name,
            AnalyticsEvents2.FollowEvent.FollowAction.Unfollowed,
            null
        )
    }

    private suspend fun emitNetworkError() {
        stateFlow.emit(FollowedArtistsState.NetworkErrorState)
    }

    private suspend fun emitBackendError() {
        stateFlow.emit(FollowedArtistsState.BackendErrorState)
    }

    /**
     * While offline, the progress indicator is hidden and no confirmation is shown; otherwise the
     * unfollow runs only from the confirmation callback.
     */
    private fun requestUnfollow(artist: ArtistItem) {
        if (!eventBus.isOnline()) {
            view.hideProgress()
            return
        }
        view.showConfirmation(artist.name) {
            unfollowArtistConfirmed(artist.id, artist.name)
        }
    }

    private fun unfollowArtistConfirmed(artistId: String, artistName: String) {
        viewModelScope.launch(Dispatchers.IO) {

            // The artist is removed from the cache before the repository call, so the state
            // emitted below already leaves it out.
            synchronized(artists) { artists.removeIf { it.id == artistId } }

            artistRepository.unfollowArtist(artistId)

            trackUnfollow(artistId, artistName)
            // When the last artist was removed, the view shows progress and no new state is
            // emitted; otherwise a snapshot copy of the cache is published.
            if (synchronized(artists) { artists.isEmpty() }) {
                view.showProgress()
            } else {
                val artistsList = synchronized(artists) { artists.toList() }
                if (artistsList.isNotEmpty()) {
                    stateFlow.emit(FollowedArtistsState.LoadedData(artistsList))
                } else {
                    stateFlow.emit(FollowedArtistsState.EmptyState)
                }
            }
        }
    }

    /**
     * Emitting inside a coroutine lets non-suspending callers send events; each event waits for
     * the collector.
     */
    fun processEvent(event: FollowedArtistsEvent) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    /**
     * Called by the ConnectivityMonitor when the network comes back, so a failed load is retried
     * on its own.
     */
    override fun onAvailable() {
        // trigger reloading
        loadData()
    }

    /**
     * Unregistering stops connectivity callbacks from reaching a cleared ViewModel.
     */
    override fun onCleared() {
        eventBus.removeListener(this)
    }

    sealed class FollowedArtistsEvent {
        object RetryEvent : FollowedArtistsEvent()
        object LoadEvent : FollowedArtistsEvent()
        data class ShowArtist(val artist: ArtistItem) : FollowedArtistsEvent()
        data class UnfollowArtist(val artist: ArtistItem) : FollowedArtistsEvent()
    }

    sealed class FollowedArtistsState {
        object IdleState : FollowedArtistsState()
        object LoadingState : FollowedArtistsState()
        object EmptyState : FollowedArtistsState()
        object NetworkErrorState : FollowedArtistsState()
        object BackendErrorState : FollowedArtistsState()
        data class LoadedData(val artists: List<ArtistItem>) : FollowedArtistsState()
    }
}
