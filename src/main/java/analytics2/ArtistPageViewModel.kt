/*
 * Drives the artist page screen by merging two inputs into one state: the artist details from
 * `artistRepository.observeArtist()`, and the per-section results streamed by `sectionLoader`.
 * `handleEvent` turns UI events into loads, refreshes, follow toggles and shuffle playback. `init`
 * registers the subscription and track-state listeners and starts three collectors, and
 * `onCleared` undoes them. Each collector writes into the shared `artistData` and `sections` and
 * then calls `emitLoadedData`. That method decides between `LoadedData`, an error state or
 * waiting, and one-off UI actions go out on `effects`.
 */
package analytics2

import androidx.lifecycle.viewModelScope
import app.artist.page.fromTrack
import app.artist.page.withTrackState
import app.artist.section.ArtistSimilarArtistsUseCase
import app.artist2.ArtistData
import app.artist2.ArtistDataUseCase
import app.artist2.ArtistUseCaseBase.Params as ArtistParams
import app.artist2.ArtistSectionProvider
import app.batch.LoadState
import calendar.CalendarRepository
import app.media.MediaLoader
import app.release.ReleaseData
import app.util4.ConnectivityMonitor
import app.playback.ui.Player
import app.subscription2.Subscription
import listeners.SubscriptionListener
import subscription.SubscriptionProvider
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import renmefen.RenmeFen
import renmefen.RenmeFenProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.livephish.player.MediaContainer
import policy.HomeSections.CollectionFilter
import recommendation.RecommendationItem
import section.SectionData
import app.home.section2.LivestreamsCarouselData
import app.home.section2.LoadingData
import app.home.section2.RecommendationsCarouselData
import app.home.section2.ReleasesCarouselData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import track.state.TrackStateListener
import track.state.TrackStateProvider
import ui.arch.BaseViewModel
import result.ApiResult as ResultWrapper
import request.getOrNull
import java.util.concurrent.CopyOnWriteArrayList

@HiltViewModel(assistedFactory = ArtistPageViewModel.ArtistPageViewModelFactory::class)
class ArtistPageViewModel @AssistedInject constructor(
    environment: ConnectivityMonitor,
    private val sectionRepository: CalendarRepository,
    private val artistRepository: ArtistDataUseCase,
    private val sectionLoader: ArtistSectionProvider,
    private val artistLoader: ArtistSimilarArtistsUseCase,
    private val mediaLoader: MediaLoader,
    private val sectionSourceProvider: RenmeFenProvider,
    private val playerEvents: SubscriptionProvider,
    private val streamUrlResolver: TrackStateProvider,
    private val trackStateNotifier: Player,
    @Assisted("artist_id") private val artistId: String,
    @Assisted("artist_name") private val artistName: String,
    @Assisted("opened_from_section") private val openedFromSection: String?
) : BaseViewModel<ArtistPageViewModel.ArtistPageEvent, ArtistPageViewModel.ArtistPageState>(environment) {

    /**
     * The screen starts at Initial and goes through Loading. It ends at LoadedData or one of the
     * three error states.
     */
    sealed class ArtistPageState {
        data object Initial : ArtistPageState()
        data object Loading : ArtistPageState()
        data object NetworkError : ArtistPageState()
        data object ArtistNotFoundError : ArtistPageState()
        data object UnexpectedError : ArtistPageState()
        data class LoadedData(
            val artistData: ArtistData,
            val contentData: List<SectionItem>
        ) : ArtistPageState()
    }

    sealed class ArtistPageEffect {
        data object HideLoading : ArtistPageEffect()
        data class PlayContainer(val container: MediaContainer?) : ArtistPageEffect()
    }

    sealed class ArtistPageEvent {
        data object LoadData : ArtistPageEvent()
        data object Refresh : ArtistPageEvent()
        data object ShowMoreSimilar : ArtistPageEvent()
        data object ToggleFollowingState : ArtistPageEvent()
        data object PlayShuffled : ArtistPageEvent()
    }

    /**
     * Hilt supplies the injected dependencies, and callers pass the artist id, the name and the
     * optional source section through this factory.
     */
    @AssistedFactory
    interface ArtistPageViewModelFactory {
        fun create(
            @Assisted("artist_id") artistId: String,
            @Assisted("artist_name") artistName: String,
            @Assisted("opened_from_section") openedFromSection: String?
        ): ArtistPageViewModel
    }

    /**
     * Built once from the assisted arguments and reused for every load, refresh and
     * similar-artists request.
     */
    private val artistRequest = ArtistParams(artistId, artistName)
    /**
     * Stays `ArtistData.empty` until the first successful artist result, and `emitLoadedData`
     * emits nothing until then.
     */
    private var artistData = ArtistData.empty
    /**
     * Holds at most one entry per section key, because `handleData` removes the old entry before
     * adding. Copy-on-write lets `buildContentItems` iterate a snapshot while collectors change
     * the list.
     */
    private val sections = CopyOnWriteArrayList<SectionData>()

    /**
     * A SharedFlow without replay, so an effect emitted while no one is collecting is dropped.
     */
    private val _effects = MutableSharedFlow<ArtistPageEffect>()
    val effects: SharedFlow<ArtistPageEffect> get() = _effects

    private val subscriptionListener = SubscriptionListener { this.onSubscriptionChanged(it) }
    /**
     * When track state changes, this re-runs `handleArtistData` with the current artist data, so
     * the livestream state is recomputed in `withNextLivestream`.
     */
    private val trackStateListener = object : TrackStateListener() {
        override fun onStateChanged() {
            viewModelScope.launch {
                handleArtistData(ResultWrapper.Success(artistData))
            }
        }
    }

    override fun getInitialState(): ArtistPageState = ArtistPageState.Initial

    init {
        playerEvents.addListener(subscriptionListener)
        trackStateNotifier.addListener(trackStateListener)

        // The `cancelBatches` call here is paired with `restartBatches` in `onCleared`.
        artistRepository.prepare()
        sectionLoader.cancelBatches()

        viewModelScope.launch {
            artistRepository.observeArtist().collect(::handleArtistData)
        }
        viewModelScope.launch {
            sectionLoader.results.collect(::handleData)
        }
        viewModelScope.launch {
            sectionLoader.loadStates.collect {
                emitLoadedData()
            }
        }
    }

    private suspend fun loadData() {
        // A second LoadData arriving while a load is in progress is ignored.
        if (state.value is ArtistPageState.Loading) return
        emitState(ArtistPageState.Loading)
        if (!environment.isOnline()) {
            showNetworkError()
            return
        }
        withContext(Dispatchers.IO) {
            // Without a known name, make sure the artist exists before loading its page
            if (artistRequest.artistName.isBlank()) {
                val artistRequestList = listOf(artistRequest.artistId)
                val result = sectionRepository.fetchArtists(artistRequestList).getOrNull()
                // A null result (failed request) and an empty item list are both treated as an
                // unknown artist. `return@withContext` ends `loadData` without starting the
                // loaders.
                if (result?.itemList.isNullOrEmpty()) {
                    emitState(ArtistPageState.ArtistNotFoundError)
                    return@withContext
                }
            }
            // The results come back through the collectors started in `init`, not as return
            // values.
            artistRepository.loadData(artistRequest.artistId)
            sectionLoader.load(artistRequest)
        }
    }

    /**
     * Example: RecentlyAdded holds release A, and Albums holds A and B. That gives two unique
     * releases, so the result contains only one RecentlyAdded section showing A and B plus a
     * 40-size spacer, with Livestreams kept if present. With zero or three or more unique
     * releases, the map is returned unchanged.
     */
    private fun mergeSections(sections: Map<CollectionFilter, SectionData>): Map<CollectionFilter, SectionData> {
        val recentlyAdded = sections[CollectionFilter.RecentlyAdded]?.toTrackItems().orEmpty()
        val albums = sections[CollectionFilter.Albums]?.toTrackItems().orEmpty()

        val mergedItems = recentlyAdded + albums
        val unique = HashSet<String>()
        val mergedList = mutableListOf<ReleaseData>()
        for (item in mergedItems) {
            if (unique.add(item.releaseIdValue)) {
                mergedList.add(item)
            }
        }

        return if (mergedList.isEmpty() || mergedList.size > 2) {
            sections
        } else {
            val mergedSection = CollectionFilter.RecentlyAdded to (SectionData(
                section = CollectionFilter.RecentlyAdded,
                wrapper = ResultWrapper.Success(listOf(ReleasesCarouselData(mergedList, section = CollectionFilter.RecentlyAdded), SpaceData(SpaceSize.Size40)))
            ))
            // The `!!` cannot fail, because `takeIf` has already confirmed the key is present.
            val liveStreams = CollectionFilter.Livestreams.takeIf { sections.containsKey(it) }?.let { it to sections[it]!! }
            listOfNotNull(mergedSection, liveStreams).toMap()
        }
    }

    /**
     * Unlike `loadData`, this has no Loading guard and skips the blank-name existence check. When
     * offline it only emits HideLoading and leaves the current state in place.
     */
    private suspend fun refreshData() {
        if (!environment.isOnline()) {
            _effects.emit(ArtistPageEffect.HideLoading)
            return
        }
        emitState(ArtistPageState.Loading)
        sectionLoader.refreshPlayer()
        withContext(Dispatchers.IO) {
            artistRepository.loadData(artistRequest.artistId)
            sectionLoader.load(artistRequest)
        }
    }

    /**
     * Any subscription change triggers a full refresh, whatever the new subscription is.
     */
    private fun onSubscriptionChanged(subscription: Subscription) {
        viewModelScope.launch {
            refreshData()
        }
    }

    /**
     * The name passed in at construction replaces the loaded name, even when it is blank. A null
     * value or a failure leads to `hideNetworkError`, which sets UnexpectedError.
     */
    private suspend fun handleArtistData(result: ResultWrapper<ArtistData>) {
        result.getOrNull()?.let {
            artistData = it.copy(artistName = artistName)
            emitLoadedData()
        } ?: hideNetworkError()
    }

    private suspend fun handleData(section: SectionData) {
        // A section with no items removes its previous entry and returns without emitting.
        sections.removeIf { it.section == section.section }
        if (section.items.isEmpty()) return
        sections.add(section)
        emitLoadedData()
    }

    /**
     * Only the first livestream of the first livestream carousel is used. If there is none, the
     * artist data comes back unchanged.
     */
    private suspend fun withNextLivestream(artistData: ArtistData, items: List<SectionData>): ArtistData {
        val livestreams = items.find { it.section == CollectionFilter.Livestreams }
            ?.items?.filterIsInstance<LivestreamsCarouselData>()
            ?.firstOrNull()?.livestreams?.firstOrNull() ?: return artistData
        val model = fromTrack(livestreams)
        val modelWithState = model.withTrackState(streamUrlResolver)
        // A blank artist name is filled in from the livestream, which covers pages opened with
        // only an id.
        val name = artistData.artistName.ifBlank { modelWithState.livestreamData.artistNameValue }
        return artistData.copy(artistName = name, liveStreamData = modelWithState)
    }

    private fun buildContentItems(): List<SectionItem> {
        // Every section key must be a CollectionFilter, or the cast throws ClassCastException.
        // Sections are merged before ordering.
        val sections = sections.associateBy { it.section as CollectionFilter }.let(::mergeSections)
        // The order comes from the section source's `collectionFilters`, and sections not listed
        // there are left out. A LoadingData item is appended while the loader is not Done.
        return getSectionSource().collectionFilters
            .mapNotNull(sections::get)
            .map(SectionData::items)
            .flatten()
            .toMutableList<SectionItem>()
            .apply { if (sectionLoader.state != LoadState.Done) add(LoadingData) }
    }

    private suspend fun emitLoadedData() {
        // No state is emitted until artist data has arrived, so section results that come first
        // wait for it.
        if (artistData == ArtistData.empty) return
        // If the loader has finished and no section has items, the page shows UnexpectedError. If
        // sections are still loading, it shows the artist with empty content.
        if (sections.isEmpty() && sectionLoader.state == LoadState.Done) {
            hideNetworkError()
            return
        }
        if (sections.isEmpty()) {
            emitState(ArtistPageState.LoadedData(artistData, emptyList()))
            return
        }
        artistData = withNextLivestream(artistData, sections)
        val sectionItems = buildContentItems()
        emitState(ArtistPageState.LoadedData(artistData, sectionItems))
    }

    /**
     * Events are dispatched from BaseViewModel, and each branch suspends until its work is done.
     */
    override suspend fun handleEvent(event: ArtistPageEvent) {
        when (event) {
            ArtistPageEvent.LoadData -> loadData()
            ArtistPageEvent.Refresh -> refreshData()
            ArtistPageEvent.ShowMoreSimilar -> artistLoader.load(artistRequest)
            // Following is changed through the repository, and the new value arrives through the
            // `observeArtist` collector.
            ArtistPageEvent.ToggleFollowingState -> artistRepository.updateFollowedStatus(artistId, artistName, openedFromSection)
            is ArtistPageEvent.PlayShuffled -> mediaLoader.loadContainer(artistId).let { ArtistPageEffect.PlayContainer(it) }.also { _effects.emit(it) }
        }
    }

    /**
     * Regaining connectivity runs the same path as a manual refresh.
     */
    override suspend fun onConnectionRestored() = refreshData()
    override fun showNetworkError() { emitState(ArtistPageState.NetworkError) }
    override fun hideNetworkError() { emitState(ArtistPageState.UnexpectedError) }

    /**
     * Removes the listeners added in `init` so the providers no longer call back into this cleared
     * ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        playerEvents.removeListener(subscriptionListener)
        trackStateNotifier.removeListener(trackStateListener)
        artistRepository.cancel()
        sectionLoader.restartBatches()
    }

    private fun getSectionSource(): RenmeFen = sectionSourceProvider.getRenmeFen()

    /**
     * Release carousels take priority over recommendations. Every recommendation must be a
     * `RecommendationItem.Release`, or the cast throws ClassCastException.
     */
    private fun SectionData.toTrackItems(): List<ReleaseData> {
        return if (items.any { it is ReleasesCarouselData }) {
            items.filterIsInstance<ReleasesCarouselData>().map { it.releases }.flatten()
        } else if (items.any { it is RecommendationsCarouselData }) {
            items.asSequence()
                .filterIsInstance<RecommendationsCarouselData>()
                .map { it.recommendations }
                .flatten()
                .map { it as RecommendationItem.Release }
                .map { it.toReleaseModel() }
                .toList()
        } else {
            emptyList()
        }
    }
}
