/*
 * Loads one artist's livestream events page by page, keeps those that are available, maps each to
 * EventData and emits the growing list on the base class's shared flow. In init it registers
 * listeners on both the livestreams client and the webcast repository, and either one triggers
 * refresh(). refresh() clears the list and reloads from the first offset. Callers must call
 * unregisterListeners once finished.
 */
package app.events2

import result.ApiResult
import app.browse2.ContentMapper
import app.browse2.EventData
import app.config.PpvWindowConfig
import app.events.EventsViewModel.EventsLoadedData as LoadedData
import app.livestream.LivestreamData
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.playlist.WebcastRepository as EventsDataProvider
import data.timesensitive.LivestreamsRepository as ListEventsClient
import data.timesensitive.LivestreamsHelper
import data.timesensitive.RefreshTracker
import livestream.request.ItemType
import livestream.watch.strategy.DefaultLivestreamStrategy
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import policy.HomeSections
import request.getOrNull
import subscription.SubscriptionProvider
import util.ServerClock
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

class ArtistUpcomingEventsLoadingStrategy @AssistedInject constructor(
	private val artistEvents: EventsDataProvider,
	private val dataSource: SubscriptionProvider,
	private val eventsClient: ListEventsClient,
	@Assisted private val artistId: String?,
	@Assisted private val unfiltered: Boolean
) : EventsLoadingStrategy() {

	/**
	 * Set after every load from whether the raw page was empty; refresh resets it to false before
	 * reloading.
	 */
	private var exhausted = false

	/**
	 * Serializes refresh calls so that one clear-and-reload completes before the next starts;
	 * direct load calls are not guarded.
	 */
	private val refreshMutex = Mutex()

	/**
	 * Holds every page loaded since the last refresh; this same list instance is emitted each
	 * time.
	 */
	private var loadedItems = CopyOnWriteArrayList<EventData>()

	private val refreshListener = object : RefreshTracker<LivestreamData>() {

		override fun onDataLoaded(result: ApiResult<List<LivestreamData>?>) {
			super.onDataLoaded(result)
			launch { refresh() }
		}
	}

	private val refreshRunnable = EventsDataProvider.Listener {
		launch {
			refresh()
		}
	}

	init {
		eventsClient.addListener(refreshListener)
		artistEvents.addListener(refreshRunnable)
	}

	override fun isExhausted(): Boolean {
		return exhausted
	}

	override suspend fun load(startOffset: Int) {
		// Throws IllegalArgumentException when no artist id was given, which the factory allows
		// for the ArtistUpcoming screen.
		requireNotNull(artistId) { "artistId is required" }

		// null leaves the item types unfiltered
		val itemTypes = if (unfiltered) {
			null
		} else {
			listOf(
				ItemType.PPV,
				ItemType.FREE_VIDEO,
			)
		}

		// The start date is pushed back by the PPV window, so events that began up to windowMillis
		// before server time are still requested.
		val params = ListEventsClient.Params(
			section = HomeSections.CollectionFilter.Livestreams,
			artistId = artistId,
			itemTypes = itemTypes,
			startDate = Date(
				ServerClock.getServerTimeMillis() - PpvWindowConfig.windowMillis
			),
			limit = PAGE_SIZE,
			offset = startOffset,
		)

		// A failed result reads as an empty page, which also marks the strategy exhausted.
		val events = eventsClient.load(params).getOrNull() ?: listOf()
		val applicable = LivestreamsHelper(events).getAvailableLivestreams()
		val eventData = applicable.map { livestream ->
			val strategy = DefaultLivestreamStrategy(livestream, dataSource.getSubscription(), artistEvents)
			ContentMapper.toModel(livestream, strategy)
		}
		loadedItems.addAll(eventData)

		// Counted before availability filtering, so a page whose items are all filtered out does
		// not end paging; a short non-empty page does not either.
		setExhausted(events.isEmpty())
		// The flag is true only for offset 0, so a refresh's first page reports true while a later
		// page at offset 20 reports false.
		getEvents().emit(LoadedData(loadedItems, startOffset == START_OFFSET))
	}

	override fun unregisterListeners() {
		eventsClient.removeListener(refreshListener)
		artistEvents.removeListener(refreshRunnable)
	}

	override suspend fun refresh() {
		refreshMutex.withLock {
			setExhausted(false)
			loadedItems.clear()
			load(START_OFFSET)
		}
	}

	override fun setExhausted(exhausted: Boolean) {
		this.exhausted = exhausted
	}

	companion object {

		private const val PAGE_SIZE = 20
	}
}
