package app.home

import androidx.lifecycle.viewModelScope
import app.batch.LoadState
import calendar3.CalendarDayData
import app.config.PpvWindowConfig
import app.home.feature.PromoBannerUseCase
import app.home.feature.ShuffleFollowedArtistsUseCase
import app.home.section2.LoadingData
import app.home.section2.SectionItem
import app.homefeed.FullLoadUseCase
import app.util4.ConnectivityMonitor
import data.timesensitive.LivestreamsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.player.MediaContainer
import policy.HomeSections
import recommendation.RecommendationItem
import section.SectionData
import subscription.SubscriptionProvider
import listeners.SubscriptionListener
import ui.arch.BaseViewModel
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Drives the home screen. Sections from the full-load use case are merged by sectionKey, ordered,
 * flattened into items and emitted as UiState. UI actions are dispatched in handleEvent, and
 * one-off events go out on effectFlow.
 */
@HiltViewModel
internal class HomeViewModel @Inject constructor(
    connectivity: ConnectivityMonitor,
    private val sectionRepository: FullLoadUseCase,
    private val favoritesRepository: PromoBannerUseCase,
    private val artistMapper: HomeOrderingHelper,
    private val subscriptionManager: SubscriptionProvider,
    private val playbackService : LivestreamsRepository,
    private val shuffleRepository : ShuffleFollowedArtistsUseCase

) : BaseViewModel<HomeViewModel.Action, HomeViewModel.UiState>(
    connectivity
) {

    /**
     * Guards shuffleFollowedArtists so that a second request made while one is running returns
     * without emitting anything.
     */
    private var shuffling : Boolean = false

    override fun getInitialState(): UiState = UiState.Initial

    // Reloads the home content whenever the subscription changes
    private val subscriptionListener = SubscriptionListener {
        viewModelScope.launch {
            refresh()
        }
    }

    /**
     * Created with no replay or extra buffer. An effect emitted while nothing collects is not kept
     * for a later collector, and emit suspends until the current collectors receive it.
     */
    private val effects: MutableSharedFlow<Effect> = MutableSharedFlow()

    /**
     * Holds at most one entry per sectionKey, because handleData removes before adding, and never
     * holds a section with no items. updateUiState rebuilds the whole item list from it on every
     * change.
     */
    private val sections = CopyOnWriteArrayList<SectionData>()

    val effectFlow: SharedFlow<Effect>
        get() = effects

    /**
     * The listener added here is removed in onCleared. start() is called before either flow is
     * collected.
     */
    init {
        subscriptionManager.addListener(subscriptionListener)
        sectionRepository.start()
        viewModelScope.launch {
            sectionRepository
                .sectionFlow()
                .collect(::handleData)
        }
        // A load-state change with no new section still re-emits the state, so the trailing
        // loading item disappears once the state reaches Done.
        viewModelScope.launch {
            sectionRepository
                .loadStateFlow()
                .collect {
                    updateUiState()
                }
        }
    }

    sealed class UiState {
        data object Initial : UiState()
        data object Loading : UiState()
        data class LoadedData(val data: List<SectionItem>) : UiState()
        data object NetworkError : UiState()
        data object UnexpectedError : UiState()
    }

    sealed class Action {
        data object Init : Action()
        data object Refresh : Action()
        data class CloseBanner(val id: String) : Action()
        data class FollowArtist(val artist: RecommendationItem.Artist) : Action()
        data class UnfollowArtist(val artist: RecommendationItem.Artist) : Action()
        data class SelectedCalendarDay(val day: CalendarDayData) : Action()
        data object PlayShuffledFollowedArtists: Action()
        data object CloseTelbeTraBanner : Action()
    }

    sealed class Effect {
        data class PlayShuffledArtists(val container: MediaContainer?) : Effect()
        data object HideLoading: Effect()
    }

    /**
     * state updates
     */

    private fun mapSections(list: List<SectionData>): List<SectionItem> {
        // orderSections decides the order, and each section's items are concatenated. For example,
        // sections A [a1, a2] and B [b1], ordered B then A, give [b1, a1, a2].
        val orderedSections = artistMapper.orderSections(list)
        return orderedSections
            .map { sectionData -> sectionData.items }
            .flatten()
    }

    private fun updateUiState() {
        // If nothing has loaded and loading is finished, hideNetworkError is called, which emits
        // UnexpectedError. If nothing has loaded and loading is still running, the method returns
        // and the current state, such as Loading, is left as it is.
        if (sections.isEmpty() && sectionRepository.loadState == LoadState.Done) {
            hideNetworkError()
            return
        }
        if (sections.isEmpty()) {
            return
        }
        val loadedData = mapSections(sections)
            .toMutableList()
        // Trailing loading item while more sections are still on their way
        if (sectionRepository.loadState != LoadState.Done) {
            loadedData.add(LoadingData)
        }
        emitState(UiState.LoadedData(loadedData))
    }

    private fun handleData(section: SectionData) {
        // Removing first replaces an older copy of the same section. A section that arrives empty
        // removes the old copy and is not added back.
        sections.removeIf { testSection -> isSameSection(section, testSection) }
        if (section.items.isNotEmpty()) {
            sections.add(section)
        }
        updateUiState()
    }

    private fun isSameSection(section: SectionData, testSection: SectionData) =
        testSection.sectionKey == (section.sectionKey)

    private suspend fun loadData() {
        // Returns early while the state is Loading, so a repeated Init does not start a second
        // load.
        if (state.value is UiState.Loading) {
            return
        }
        // When offline, NetworkError is shown only if nothing has loaded yet; otherwise the
        // sections already on screen stay.
        if (!environment.isOnline()) {
            if (sections.isEmpty()) {
                showNetworkError()
            }
        } else {
            emitState(UiState.Loading)
            // Upcoming livestreams are loaded before the full load only for an isTeldaVia
            // subscription.
            if (subscriptionManager.subscription.isTeldaVia) {
                playbackService.load(
                    LivestreamsRepository.Params(
                    section = HomeSections.Shelf.CalendarUpcomingLivestreams.instance,
                    itemTypes = PpvWindowConfig.itemTypes()
                ))
            }
            // No result is returned here. Sections and load states reach the UI through the flows
            // collected in init.
            sectionRepository.loadFull(Unit)
        }
    }

    /**
     * Unlike loadData, this neither emits Loading nor checks for a load already running. When
     * offline it only sends HideLoading.
     */
    private suspend fun refresh() {
        if (!environment.isOnline()) {
            effects.emit(Effect.HideLoading)
        } else {
            sectionRepository.loadFull(Unit)
        }
    }

    /**
     * Runs on Dispatchers.IO. The use case is invoked as a function, and its container, which may
     * be null, is sent as PlayShuffledArtists.
     */
    private suspend fun shuffleFollowedArtists() = withContext(Dispatchers.IO) {
        if(shuffling) return@withContext
        shuffling = true
        val container = shuffleRepository()
        effects.emit(Effect.PlayShuffledArtists(container))
        shuffling = false
    }

    override suspend fun onConnectionRestored() {
        refresh()
    }

    override fun showNetworkError() { emitState(UiState.NetworkError) }
    override fun hideNetworkError() { this.emitState(UiState.UnexpectedError) }

    /**
     * Each action maps to one call. For banner, follow, unfollow and calendar-day actions no state
     * is emitted here, so any change on screen has to come through the collected flows.
     */
    override suspend fun handleEvent(action: Action) {
        when (action) {
            Action.Init -> loadData()
            Action.Refresh -> refresh()
            is Action.CloseBanner -> {
                favoritesRepository.closeBanner(action.id)
            }
            is Action.FollowArtist -> sectionRepository.followArtist(action.artist)
            is Action.UnfollowArtist -> sectionRepository.unfollowArtist(action.artist)
            is Action.SelectedCalendarDay -> sectionRepository.selectCalendarDay(action.day)
            Action.PlayShuffledFollowedArtists -> shuffleFollowedArtists()
            Action.CloseTelbeTraBanner -> sectionRepository.dismissFollowBanner()
        }
    }
    /**
     * Undoes the work of init by unregistering the subscription listener and calling clear on the
     * full-load use case. The collectors launched in viewModelScope are cancelled along with that
     * scope.
     */
    override fun onCleared() {
        super.onCleared()
        subscriptionManager.removeListener(subscriptionListener)
        sectionRepository.clear()
    }
}
