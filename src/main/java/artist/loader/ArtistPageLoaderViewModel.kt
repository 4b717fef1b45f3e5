/*
 * Looks up an artist by id or name and reports the outcome as a series of states for the artist
 * page. A Load action emits Loading. A coroutine on the IO dispatcher then queries the container
 * repository and, if requested, checks whether the artist has shows. The load ends in
 * ArtistLoaded, in ArtistNotFound, or in the base class's connectivity handling. The assisted
 * factory supplies the id, name and video flag, and these stay fixed, so a reload after
 * connectivity returns repeats the same lookup.
 */
package artist.loader

import androidx.lifecycle.viewModelScope
import app.api2.ContainerApi
import app.util4.ConnectivityMonitor
import net.bravatec.livephish.ui.artist.loader.ArtistIdNotFoundException
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.ApiResult
import request.getOrNull
import request.map
import ui.arch.BaseViewModel

@HiltViewModel(
    assistedFactory = ArtistPageLoaderViewModel.Factory::class,
)
/**
 * Either artistId or artistName may be null; both are passed to the repository lookup unchanged.
 */
internal class ArtistPageLoaderViewModel @AssistedInject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val repository: ContainerApi,
    @Assisted("artist_id") private val artistId: String?,
    @Assisted("artist_name") private val artistName: String?,
    @Assisted("include_video_section") private val includeVideoSection: Boolean,
) : BaseViewModel<ArtistPageLoaderViewModel.Action, ArtistPageLoaderViewModel.State>(
    connectivityMonitor,
) {

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("artist_id") artistId: String?,
            @Assisted("artist_name") artistName: String?,
            @Assisted("include_video_section") includeVideoSection: Boolean,
        ): ArtistPageLoaderViewModel
    }

    sealed class Action {
        data object Load : Action()
    }

    sealed class State {
        data object Initial : State()
        data object Loading : State()
        data class ArtistLoaded(
            val artistId: String,
            val artistName: String,
            val hasVideo: Boolean,
        ) : State()

        data object NoConnectionError : State()
        data object UnexpectedError : State()
        data object ArtistNotFound : State()
    }

    override fun getInitialState(): State = State.Initial

    override suspend fun handleEvent(event: Action) {
        when (event) {
            is Action.Load -> loadArtist()
        }
    }

    /**
     * Loading is emitted before the coroutine is launched, so it comes before any result state
     * from this load.
     */
    private fun loadArtist() {
        emitState(State.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            val artistResult = repository.getContainerByVenue(
                artistId = artistId,
                artistName = artistName,
            )

            if (artistResult is ApiResult.Failure) {
                handleFailure(artistResult)
                return@launch
            }

            // The returned container's heading becomes the artist id and its subtitle the name. A
            // null subtitle yields an empty name rather than ArtistNotFound, while a null heading
            // does lead to ArtistNotFound.
            val resolvedArtist = artistResult.getOrNull()
            val resolvedArtistId = resolvedArtist?.heading
            val resolvedArtistName = resolvedArtist?.subtitle ?: ""

            // A missing result or a result without an artist id ends the load as ArtistNotFound
            // once failed results have been handled.
            if (resolvedArtist == null || resolvedArtistId == null) {
                emitState(State.ArtistNotFound)
                return@launch
            }

            // The show check needs the resolved id, so it runs only after that id is known. If
            // getOrNull yields null for the check, hasVideo falls back to false.
            val hasVideo = if (includeVideoSection) {
                loadVideos(resolvedArtistId).getOrNull() ?: false
            } else {
                false
            }

            when (artistResult) {
                is ApiResult.Success -> {
                    emitState(
                        State.ArtistLoaded(
                            artistId = resolvedArtistId,
                            artistName = resolvedArtistName,
                            hasVideo = hasVideo,
                        )
                    )
                }

                is ApiResult.Failure -> {
                    handleFailure(artistResult)
                }

                is ApiResult.Error -> {
                    handleFailure(artistResult)
                }
            }
        }
    }

    /**
     * Treats a null list the same as an empty one: null gives false, an empty list gives false,
     * and a list of three items gives true.
     */
    private val List<*>?.hasItems: Boolean
        get() = this?.isNotEmpty() ?: false

    /**
     * Requests one page of at most ten shows starting at offset 1, then maps the list to whether
     * it has any entries, so a single show is enough to set hasVideo.
     */
    private suspend fun loadVideos(artistId: String): ApiResult<Boolean> {
        val videosResult = repository.getShowsByYear(
            offset = 1,
            limit = 10,
            artistId = artistId,
        )

        return videosResult.map { videos ->
            videos.hasItems
        }
    }

    /**
     * Only ArtistIdNotFoundException counts as a missing artist; any other exception goes to the
     * base class's connectivity handling.
     */
    private fun handleFailure(result: ApiResult.Failure<*>) {
        when (result.exception) {
            is ArtistIdNotFoundException -> emitState(State.ArtistNotFound)
            else -> handleConnectivity()
        }
    }

    override fun showNetworkError() {
        emitState(State.NoConnectionError)
    }

    override fun hideNetworkError() {
        emitState(State.UnexpectedError)
    }

    /**
     * Reruns the lookup with the same constructor inputs, emitting Loading again first.
     */
    override suspend fun onConnectionRestored() {
        loadArtist()
    }
}
