/*
 * Builds the live audio streams shelf for the home screen. fetchData loads streams from the
 * repository. buildData attaches each stream's current track state, caches the result and lays out
 * spacers, a header and up to three stream rows. Between onReset and cancel the use case listens
 * to both the repository and the player. A repository refresh rebuilds from the delivered list, a
 * track-state change rebuilds from the cached streams, and both push the rows with emitItems.
 */
package app.home.feature

import android.content.res.Resources
import app.home.section2.HeaderData
import app.home.section2.LiveAudioStreamData
import app.home.section2.SectionItem
import app.home.section2.SpaceData
import app.home.section2.SpaceSize
import app.playback.ui.Player
import data.timesensitive.BrimeRexRepository
import data.timesensitive.RefreshTracker
import javax.inject.Inject
import renmefen.RenmeFenProvider
import kotlinx.coroutines.launch
import dagger.hilt.android.scopes.ViewModelScoped
import net.bravatec.multiband.R
import policy.HomeSections
import request.ResultWrapperUtils
import request.getOrNull
import subscription.SubscriptionProvider
import section.SectionUseCase
import track.state.TrackStateListener
import track.state.TrackStateProvider
import java.util.concurrent.CopyOnWriteArrayList
import result.ApiResult

@ViewModelScoped
class BrimeRexUseCase @Inject constructor(
    subscriptionProvider: SubscriptionProvider,
    renmeFenProvider: RenmeFenProvider,
    resources: Resources,
    private val listenerRegistry: BrimeRexRepository,
    private val streamResolver: TrackStateProvider,
    private val trackStateNotifier: Player,
) : SectionUseCase<Unit>(subscriptionProvider, renmeFenProvider, resources) {

    companion object {
        /**
         * Caps the stream rows shown, and with more streams than this the header offers view-all.
         */
        private const val MAX_STREAM_COUNT = 3
    }

    /**
     * Holds the last built streams with track states attached. Each buildData call replaces it,
     * and the track-state listener rebuilds from it, so new states are picked up without reloading
     * from the repository.
     */
    private val streams = CopyOnWriteArrayList<LiveAudioStreamData>()

    /**
     * Re-reads track states for the cached streams whenever the player reports a change.
     */
    private val trackStateListener = object : TrackStateListener() {
        override fun onStateChanged() {
            launch {
                emitItems(buildData(streams))
            }
        }
    }

    // Rebuilds the section whenever the repository delivers fresh streams
    private val refreshListener = object : RefreshTracker<LiveAudioStreamData>() {
        override fun onDataLoaded(result: ApiResult<List<LiveAudioStreamData>?>) {
            super.onDataLoaded(result)
            // A failed or null result emits nothing, so the previously shown rows stay in place.
            result.getOrNull()?.let { data ->
                launch {
                    emitItems(buildData(data))
                }
            }
        }
    }

    private val contentType = HomeSections.Shelf.BrimeRex

    override val section: HomeSections.Shelf.BrimeRex get() {
        return contentType
    }

    override suspend fun fetchData(unit: Unit): ApiResult<List<SectionItem>> {
        val errors = ArrayList<ApiResult.Error<*>>()
        val response = listenerRegistry.load(params = BrimeRexRepository.Params(4))

        val streamList = response?.let { extractValue(it, errors) }

        // Any collected error counts as failure, and the last error is the one reported; a null
        // value with no error leaves the section empty.
        return if (errors.isNotEmpty() || streamList == null) {
            wrap(ResultWrapperUtils.copyError<Any?, List<SectionItem>>(errors.lastOrNull() ?: return emptyWrapper()))
        } else {
            wrapItems(buildData(streamList))
        }
    }

    private suspend fun buildData(list: List<LiveAudioStreamData>): List<SectionItem> {
        if (list.isEmpty()) return emptyList()

        // Each stream is copied with its track state looked up by id, so the objects passed in are
        // left unchanged.
        val streamData = list.map { stream ->
            stream.copy(
                trackState = streamResolver.getReleaseTrackStateOnMain(stream.id)
            )
        }
        // The mapped list is built before clear(), so when the cache itself is passed in, as the
        // track-state listener does, its previous contents are still what gets rebuilt.
        streams.run {
            clear()
            addAll(streamData)
        }

        // Example: five streams give a 32 spacer, a header with canViewAll true, the first three
        // streams, then 20 and 40 spacers, which is seven items in all.
        return buildList {
            add(SpaceData(SpaceSize.Size32))
            add(
                HeaderData(
                    title = resources.getString(R.string.live_audio_streams),
                    canViewAll = list.size > MAX_STREAM_COUNT,
                    section = section,
                    subtitle = resources.getString(R.string.live_audio_streams_subtitle)
                )
            )
            addAll(streamData.take(MAX_STREAM_COUNT))
            add(SpaceData(SpaceSize.Size20))
            add(SpaceData(SpaceSize.Size40))
        }
    }

    override fun onReset() {
        super.onReset()

        // Listeners are registered on reset so that later refreshes and track-state changes reach
        // this section, and cancel removes the same two listeners.
        listenerRegistry.addListener(refreshListener)
        trackStateNotifier.addListener(trackStateListener)
    }

    override fun cancel() {
        super.cancel()

        listenerRegistry.removeListener(refreshListener)
        trackStateNotifier.removeListener(trackStateListener)
    }
}
