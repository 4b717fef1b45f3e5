/*
 * Loads every exclusive (SEL) livestream in one request without limit or offset, keeps the
 * available ones, maps them to EventData and emits them as a complete first-page list. Because
 * each emission is the full set, nothing accumulates between loads. refresh is simply another
 * load, and the client listener triggers it whenever the client reports loaded data.
 */
package app.events2

import result.ApiResult
import app.browse2.ContentMapper
import app.config.PpvWindowConfig
import app.events.EventsViewModel.EventsLoadedData as LoadedData
import app.livestream.LivestreamData
import app.playlist.WebcastRepository as EventsDataProvider
import data.timesensitive.LivestreamsRepository as ListEventsClient
import data.timesensitive.LivestreamsHelper
import data.timesensitive.RefreshTracker
import livestream.request.ItemType
import livestream.watch.strategy.DefaultLivestreamStrategy
import kotlinx.coroutines.launch
import javax.inject.Inject
import policy.HomeSections
import request.getOrNull
import subscription.SubscriptionProvider
import util.ServerClock
import java.util.Date

@dagger.hilt.android.scopes.ViewModelScoped
class ExclusiveEventsLoadingStrategy @Inject constructor(
	private val eventsClient: ListEventsClient,
	private val dataSource: SubscriptionProvider,
	private val dataProvider: EventsDataProvider,
) : EventsLoadingStrategy() {

	/**
	 * Launches a refresh in this scope on every data-loaded callback from the client.
	 */
	private val exclusivesListener = object : RefreshTracker<LivestreamData>() {

		override fun onDataLoaded(result: ApiResult<List<LivestreamData>?>) {
			super.onDataLoaded(result)
			launch {
				refresh()
			}
		}
	}

	/**
	 * Starts true because a single load returns the whole set, so there are no further pages to
	 * request.
	 */
	private var exhausted: Boolean = true // We'll always present all the available exclusive events

	init {
		eventsClient.addListener(exclusivesListener)
	}

	/**
	 * A failed result becomes an empty list, which is still emitted with the first-page flag. The
	 * display is therefore replaced rather than left as it was.
	 */
	private suspend fun applyEvents(allEvents: ApiResult<List<LivestreamData>?>) {
		val events = allEvents.getOrNull() ?: listOf()
		val applicable = LivestreamsHelper(events).getAvailableLivestreams()

		val eventData = applicable.map { livestream ->
			val strategy = DefaultLivestreamStrategy(livestream, dataSource.getSubscription(), dataProvider)
			ContentMapper.toModel(livestream, strategy)
		}

		getEvents().emit(LoadedData(eventData, true))
	}

	override fun isExhausted(): Boolean {
		return exhausted
	}

	/**
	 * startOffset is ignored; every call requests the same full set.
	 */
	override suspend fun load(startOffset: Int) {
		val params = ListEventsClient.Params(
			section = HomeSections.BrowseCategory.ExclusiveLivestreams,
			itemTypes = listOf(ItemType.SEL),
			startDate = Date(ServerClock.getServerTimeMillis() - PpvWindowConfig.windowMillis)
		)

		val allItems = eventsClient.load(params)

		applyEvents(allItems)
	}

	override fun unregisterListeners() {
		eventsClient.removeListener(exclusivesListener)
	}

	/**
	 * No mutex or clearing is needed here because each load emits a self-contained list.
	 */
	override suspend fun refresh() {
		load(START_OFFSET)
	}

	override fun setExhausted(exhausted: Boolean) {
		this.exhausted = exhausted
	}
}
