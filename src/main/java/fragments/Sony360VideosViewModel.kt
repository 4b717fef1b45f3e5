/*
 * Loads one page of recent shows from the container API, maps each result with the feature flags
 * into VideoData, and publishes the outcome through a StateFlow that moves from Idle to Loading
 * and then to Empty, LoadedData, ServerError or TechnicalError. UI actions go through processEvent
 * into a shared flow, which a collector started in init routes to navigation, analytics or a
 * reload. The model registers as a connectivity listener when built and unregisters in onCleared,
 * so every onAvailable callback reloads. Nothing loads until loadData runs, a Reload or Refresh
 * event arrives, or connectivity reports available.
 */
package fragments

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import result.ApiResult
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import app.api2.ContainerApi
import app.browse2.ContentMapper
import app.browse2.FeatureFlags
import app.browse2.VideoData
import app.util4.ConnectivityListener
import app.util4.ConnectivityMonitor
import app.watch.navigation.WatchNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.bravatec.apiresult.exception.NetworkException
import navigation.Pathfinder
import video.player.ViewLocation

class Sony360VideosViewModel(
    private val videoRepository: ContainerApi,
    private val eventBus: ConnectivityMonitor,
    private val navigator: WatchNavigator,
    private val videoMapper: FeatureFlags,
    private val playbackLauncher: AnalyticsTracker,
    private val listingParams: Pathfinder,
) : ViewModel(), ConnectivityListener {

    /**
     * Has no replay or buffer, so an event is handled only by the collector that init starts.
     */
    private val events = MutableSharedFlow<Event>()
    /**
     * Holds the latest screen state; loadData and handleFailure are its only writers.
     */
    private val state = MutableStateFlow<State>(State.Idle)

    sealed class Event {
        data class ShowSVOD(
            val videoData: VideoData,
        ) : Event()

        data class OpenShow(
            val containerId: String,
        ) : Event()

        object Reload : Event()
        object Refresh : Event()
    }

    sealed class State {
        object Idle : State()
        object Loading : State()
        object Empty : State()
        object ServerError : State()
        object TechnicalError : State()
        data class LoadedData(
            val data: List<VideoData>,
        ) : State()
    }

    init {
        // Events are handled one at a time in emission order by this single collector.
        events
            .onEach { event ->
                when (event) {
                    is Event.ShowSVOD ->
                        event.videoData.containerId?.let { containerId ->
                            navigator.openArtistLivestream(
                                containerId,
                                ViewLocation.WatchViewAll,
                                listingParams.playbackSource(),
                                listingParams.pathData(),
                            )
                        }
                    is Event.OpenShow -> {
                        // Records the origin before navigating, so the analytics event is sent
                        // even if opening the show fails afterwards.
                        playbackLauncher.trackOriginOpened(AnalyticsEvents2.WatchEvent.WatchOrigin.WatchViewAll)
                        navigator.openShow(event.containerId)
                    }
                    // Both events rerun the full first-page load, which first resets the state to
                    // Loading.
                    Event.Reload, Event.Refresh ->
                        loadData()
                }
            }
            .launchIn(viewModelScope)
        // Paired with removeListener in onCleared, so the monitor does not keep this model after
        // it is cleared.
        eventBus.addListener(this)
    }

    /**
     * Exposes a read-only view so that callers cannot emit states themselves.
     */
    fun getState() = state as StateFlow<State>

    fun processEvent(event: Event) {
        // Launching lets callers that do not suspend post events; emit suspends until the
        // collector takes the event.
        viewModelScope.launch { events.emit(event) }
    }

    fun loadData() {
        // Each call starts an independent load, so overlapping calls each emit their own states in
        // turn.
        viewModelScope.launch(Dispatchers.IO) {
            state.emit(State.Loading)
            // async followed at once by await runs the request in sequence, as a direct call
            // would.
            val response = async {
                videoRepository.getRecentShows(
                    START_OFFSET,
                    PAGE_SIZE,
                )
            }.await()
            when (response) {
                is ApiResult.Success -> {
                    val result = response.data
                    // A null body and an empty list both become Empty, and returning here skips
                    // the mapping.
                    if (result.isNullOrEmpty()) {
                        state.emit(State.Empty)

                        return@launch
                    }

                    state.emit(
                        State.LoadedData(
                            result.map {
                                ContentMapper.toDetails(videoMapper, it)
                            },
                        ),
                    )
                }

                is ApiResult.Error -> handleFailure(response)
            }
        }
    }

    private suspend fun handleFailure(error: ApiResult.Error<*>) {
        // HttpError always becomes TechnicalError; for Failure, unreachable-server and no-internet
        // exceptions become ServerError and backend problems become TechnicalError.
        when (error) {
            is ApiResult.HttpError -> emitTechnicalError()
            is ApiResult.Failure ->
                when (error.exception) {
                    is NetworkException.ServerUnreachableException,
                    is NetworkException.NoInternetException,
                    -> {
                        emitServerError()
                    }
                    is NetworkException.BackendTechnicalProblemsException -> emitTechnicalError()
                }
            else -> emitTechnicalError()
        }
    }

    private suspend fun emitServerError() {
        state.emit(State.ServerError)
    }

    private suspend fun emitTechnicalError() {
        state.emit(State.TechnicalError)
    }

    override fun onCleared() {
        super.onCleared()
        eventBus.removeListener(this)
    }

    /**
     * Reloads on every connectivity recovery, even when data is already shown.
     */
    override fun onAvailable() {
        loadData()
    }

    companion object {
        /**
         * Only one request is made, for up to 100 items starting at offset 0.
         */
        private const val START_OFFSET = 0
        private const val PAGE_SIZE = 100
    }
}
