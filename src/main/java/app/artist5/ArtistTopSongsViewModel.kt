/*
 * Loads an artist's top songs and turns taps on them into playback requests. Events arrive through
 * handleEvent. LoadData queries the pass service for up to PAGE_SIZE results, pairs each item with
 * a stream state from imageResolver, and emits Loading and then LoadedData, NetworkError or
 * UnexpectedError. PlayTopSong checks sign-in first and then connectivity. It emits a one-shot
 * Effect on the effects flow and does not change state. A restored connection repeats the whole
 * load.
 */
package app.artist5

import app.artist.Sony360Gate
import app.util4.ConnectivityMonitor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext
import net.bravatec.livephish.player.MediaContainer
import pass.service.PassService
import result.ApiResult
import subscription.SubscriptionProvider
import topsong.TopSongData
import topsong.toMediaContainer
import topsong.toTopSongData
import ui.arch.BaseViewModel

@HiltViewModel(assistedFactory = ArtistTopSongsViewModelFactory::class)
class ArtistTopSongsViewModel @AssistedInject constructor(
    connectivityMonitor: ConnectivityMonitor,
    private val songRepository: PassService,
    private val imageResolver: Sony360Gate,
    private val sessionManager: SubscriptionProvider,
    @Assisted private val artistId: String,
) : BaseViewModel<ArtistTopSongsViewModel.Event, ArtistTopSongsViewModel.State>(connectivityMonitor) {

    /**
     * PlayTopSong carries the tapped song and the full list it came from, so a queue can be built
     * around it.
     */
    sealed class Event {
        data object LoadData : Event()
        data class PlayTopSong(val data: TopSongData, val all: List<TopSongData>) : Event()
    }

    sealed class State {
        data object Loading : State()
        data class LoadedData(val data: List<TopSongData>) : State()
        data object UnexpectedError : State()
        data object NetworkError : State()
    }

    sealed class Effect {
        data class PlayContainer(val container: MediaContainer, val startIndex: Int) : Effect()
        data object ShowNoConnection : Effect()
        data object ShowProposal : Effect()
    }

    companion object {
        private const val PAGE_SIZE = 100
    }

    /**
     * With no replay or buffer, an effect emitted while nothing collects effects is dropped.
     */
    private val _effects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> get() = _effects

    override fun getInitialState(): State = State.Loading

    /**
     * Counts as signed in only when the subscription's userId is non-empty, and is read fresh on
     * each access.
     */
    private val isSignedIn get() = sessionManager.subscription.userId.isNotEmpty()

    override suspend fun handleEvent(event: Event) {
        when (event) {
            is Event.LoadData -> loadData()
            is Event.PlayTopSong -> playTopSong(event)
        }
    }

    private suspend fun loadData() {
        // The whole load runs on the IO dispatcher, including its state emissions.
        withContext(Dispatchers.IO) {
            emitState(State.Loading)
            if (!environment.isOnline()) {
                showNetworkError()
                return@withContext
            }

            val errors = mutableListOf<ApiResult.Error<*>>()
            val passResponse = songRepository.searchPasses(artistId, PAGE_SIZE)
            // Any failures found in the response are collected into errors
            val topSongsData = unwrapResult(passResponse, errors)

            // A collected error or a null payload ends the load through hideNetworkError, so
            // LoadedData is never emitted in that case.
            if (errors.isNotEmpty() || topSongsData == null) {
                hideNetworkError()
                return@withContext
            }

            // Items without a container are looked up with an empty id.
            val resultItems = topSongsData.itemList.map {
                it.toTopSongData(
                    imageResolver.getStreamState(
                        it.container?.id ?: ""
                    )
                )
            }

            emitState(State.LoadedData(resultItems))
        }
    }

    private suspend fun playTopSong(event: Event.PlayTopSong) {
        if (!isSignedIn) {
            _effects.emit(Effect.ShowProposal)
            return
        }
        if (!environment.isOnline()) {
            _effects.emit(Effect.ShowNoConnection)
            return
        }

        // Locked songs are dropped before the queue and start index are built.
        val availableSongs = event.all.filter { !it.policyResult.isLocked() }
        val mediaContainer = availableSongs.toMediaContainer(isSignedIn)
        // A locked tapped song is missing from availableSongs, so indexOf gives -1 and playback
        // starts at 0. For example, tapping the third song when only the first is locked gives
        // index 1.
        val songIndex = availableSongs.indexOf(event.data).takeIf { it != -1 } ?: 0
        _effects.emit(Effect.PlayContainer(mediaContainer, songIndex))
    }

    /**
     * Re-runs the full load, which starts again from Loading.
     */
    override suspend fun onConnectionRestored() {
        loadData()
    }

    override fun showNetworkError() {
        emitState(State.NetworkError)
    }

    override fun hideNetworkError() {
        emitState(State.UnexpectedError)
    }
}
