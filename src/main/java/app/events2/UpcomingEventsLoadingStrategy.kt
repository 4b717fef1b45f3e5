/*
 * Fetches livestreams for the UpcomingLivestreams section, maps each one to a model with a
 * DefaultLivestreamStrategy and emits the whole list as a first load. Listeners on both the
 * livestream and webcast repositories trigger refresh, which reloads everything, and
 * unregisterListeners removes both listeners.
 */
package app.events2

import app.browse2.ContentMapper
import app.config.PpvWindowConfig
import app.events.EventsViewModel
import app.playlist.WebcastRepository
import data.timesensitive.LivestreamsHelper
import data.timesensitive.LivestreamsRepository
import data.timesensitive.RefreshTracker
import javax.inject.Inject
import kotlinx.coroutines.launch
import livestream.watch.strategy.DefaultLivestreamStrategy
import app.livestream.LivestreamData as Livestream
import policy.HomeSections
import request.getOrNull
import result.ApiResult
import subscription.SubscriptionProvider
import util.ServerClock
import java.util.Date

/**
 * Responsible for providing the content source and strategy to display upcoming PPVs
 */
class UpcomingEventsLoadingStrategy @Inject constructor(
    private val eventStore: WebcastRepository,
    private val livestreamSource: LivestreamsRepository,
    private val dataProvider: SubscriptionProvider
) : EventsLoadingStrategy() {

    private val upcomingListener = object : RefreshTracker<Livestream>() {
        override fun onDataLoaded(result: ApiResult<List<Livestream>?>) {
            super.onDataLoaded(result)
            launch { refresh() }
        }
    }

    private val myLivestreamsUpdatingListener = WebcastRepository.Listener {
        launch { refresh() }
    }


    /**
     * Starts true and changes only through setExhausted; isExhausted returns it unchanged.
     */
    private var hasMore = true

    init {
        livestreamSource.addListener(upcomingListener)
        eventStore.addListener(myLivestreamsUpdatingListener)
    }


    override fun isExhausted() = hasMore

    override suspend fun load(startOffset: Int) {
        val section = HomeSections.BrowseCategory.UpcomingLivestreams
        val itemTypes = livestreamSource.availableTypes
        // startDate is set back from server time by PpvWindowConfig.windowMillis. For example, a
        // 3-hour window at 12:00 server time gives 09:00, so events that began within the window
        // are still requested.
        val params = LivestreamsRepository.Params(
            section,
            itemTypes = itemTypes,
            startDate = Date(ServerClock.getServerTimeMillis() - PpvWindowConfig.windowMillis),
        )

        // A failed or null result becomes an empty list here, so an empty list is emitted and no
        // exception propagates.
        val livestreams = livestreamSource.load(params).getOrNull() ?: emptyList()
        val orderedLivestreams = LivestreamsHelper(livestreams).getAvailableLivestreams()

        val results = orderedLivestreams.map { livestream ->
            ContentMapper.toModel(
                livestream,
                DefaultLivestreamStrategy(livestream, dataProvider.subscription, eventStore)
            )
        }

        // isFirstLoad is always true and startOffset is ignored, so each emission replaces the
        // whole list.
        getEvents().emit(EventsViewModel.EventsLoadedData(results, true))
    }

    override fun unregisterListeners() {
        livestreamSource.removeListener(upcomingListener)
        eventStore.removeListener(myLivestreamsUpdatingListener)
    }

    /**
     * Reloads from offset 0 directly, with no prepareLoad step before the load.
     */
    override suspend fun refresh() {
        load(0)
    }

    override fun setExhausted(value: Boolean) {
        hasMore = value
    }
}
