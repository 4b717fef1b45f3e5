/*
 * Loads the livestream list from MyLivestreamsRepository, converts each item to EventData and
 * emits the accumulated list through getEvents(). A listener registered at construction calls
 * refresh after every repository load, so unregisterListeners must be called to stop those
 * reloads.
 */
package app.events2

import app.browse2.EventData
import app.events.EventsViewModel
import app.util4.orderEvents
import data.timesensitive.MyLivestreamsRepository
import data.timesensitive.RefreshTracker
import javax.inject.Inject
import kotlinx.coroutines.launch
import library.MyLibraryDataConverter
import livestream.watch.strategy.CatalogLivestreamStrategy
import request.getOrThrow
import result.ApiResult
import stash.response.StashItem

class MyEventsLoadingStrategy @Inject constructor(
    private val livestreamSource: MyLivestreamsRepository,
) : EventsLoadingStrategy() {
    /**
     * Runs the base handler first, then launches a coroutine that calls refresh, which reloads and
     * re-emits the list.
     */
    private val myLivestreamsListener = object : RefreshTracker<StashItem>() {
        override fun onDataLoaded(result: ApiResult<List<StashItem>?>) {
            super.onDataLoaded(result)
            launch { refresh() }
        }
    }

    private var hasMore = false

    private var events2 = ArrayList<EventData>()

    init {
        livestreamSource.addListener(myLivestreamsListener)
    }

    override fun isExhausted() = hasMore

    override suspend fun load(startOffset: Int) {
        // A failed result throws through getOrThrow, and a null payload becomes an empty list.
        // startOffset is not passed to the repository.
        val livestreams = livestreamSource.load(Unit).getOrThrow() ?: emptyList()

        // The flag is true when fewer than 100 items arrive, e.g. 40 items stores true and 100
        // stores false. isExhausted returns this stored value.
        setExhausted(livestreams.size < 100)

        val results = livestreams.map { stashItem ->
            val strategy = CatalogLivestreamStrategy(stashItem)
            MyLibraryDataConverter.toScheduledItem(stashItem, strategy, useVenueExtendedDetail = false)
        }.orderEvents()

        // Offset 0 drops earlier results; any other offset appends to them, and the same list
        // instance is emitted each time.
        val isFirstLoad = startOffset == 0
        if (isFirstLoad) {
            events2.clear()
        }
        events2.addAll(results)
        getEvents().emit(EventsViewModel.EventsLoadedData(events2, isFirstLoad))
    }

    override fun unregisterListeners() {
        livestreamSource.removeListener(myLivestreamsListener)
    }

    override suspend fun refresh() {
        livestreamSource.prepareLoad()
        load(0)
    }

    override fun setExhausted(value: Boolean) {
        hasMore = value
    }
}
