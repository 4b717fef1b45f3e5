/*
 * Loads livestream lists from the service, turns each returned item into LivestreamData, and works
 * out when the loaded list becomes stale. loadData builds the request from Params, may move the
 * start date back to midnight when a debug flag is on, and maps the response through mapItems. A
 * successful unfiltered load is also passed to the live controller. computeRefreshTime looks only
 * at the first item that is not on sale and returns its next start or end time.
 */
package data.timesensitive

import result.ApiResult
import app.config.PpvWindowConfig
import app.config5.LivestreamDebugSettings
import app.di.factories.PlaybackScope
import app.download.WebcastLiveController
import app.lifecycle.ActivityTracker
import app.livestream.LivestreamData
import app.livestream.toLivestreamItem
import app.playlist.WebcastRepository
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import livestream.LivestreamService
import livestream.request.ItemType
import livestream2.LivestreamResponse
import pagination.PaginationResponse
import policy.HomeSections
import request.getOrNull
import request.map
import subscription.SubscriptionProvider
import util.ServerClock
import java.util.Date

class LivestreamsRepository @Inject constructor(
    activityTracker: ActivityTracker,
    @PlaybackScope scopeProvider: CoroutineScope,
    private val livestreamApi: LivestreamService,
    private val accountInfo: SubscriptionProvider,
    private val imageResolver: WebcastRepository,
    private val cacheStore: WebcastLiveController,
    private val featureFlags: LivestreamDebugSettings
) : BaseTimeSensitiveDataRepository<LivestreamData, LivestreamsRepository.Params>(
    activityTracker, scopeProvider
){
    
    override fun logTag(): String {
        return "Livestreams"
    }
    
    /**
     * Subscribers get the configured PPV window types; everyone else gets only PPV and free video.
     */
    val availableTypes: List<ItemType>
        get() = if (accountInfo.subscription.isSubscribed) {
            PpvWindowConfig.itemTypes()
        } else {
            listOf(ItemType.PPV, ItemType.FREE_VIDEO)
        }
    
    override suspend fun loadData(params: Params): ApiResult<List<LivestreamData>?> {
        // A null start date stays null; with the reset flag on, for example 14:35:20.123 becomes
        // 00:00:00.000 of the same day.
        val start = params.startDate?.let {
            if (featureFlags.isResetStartDateEnabled) {
                toResetDate(it)
            } else {
                it
            }
        }
        // A null artistId sends no product filter; otherwise the id is sent as a one-element list.
        val productIds = params.artistId?.let { listOf(it) }
        val types = params.itemTypes
        val includeTestData = featureFlags.isTestDataEnabled
        val result = livestreamApi.getLivestreams(
            productIds, types, start, includeTestData = includeTestData, limit = params.limit, offset = params.offset
        ).map { response -> mapItems(params, response) }
        
        // Only unfiltered results are handed to the live controller
        if (result is ApiResult.Success && params.artistId == null
            && (params.itemTypes == null || accountInfo.subscription.isSubscribed)) {
            // This also runs when itemTypes is set but the user is subscribed; a null list is sent
            // as an empty list.
            cacheStore.notifyLiveState(result.getOrNull() ?: emptyList())
        }
        
        return result
    }
    
    private fun mapItems(
        params: Params, response: PaginationResponse<LivestreamResponse>?
    ): List<LivestreamData>? {
        // A null response or null itemList gives null; each item is mapped with the subscription,
        // whether the webcast repository holds its skuId, and the section.
        return response?.itemList?.map { it -> it.toLivestreamItem(
            accountInfo.subscription,
            imageResolver.containsWebcast(it.skuId),
            params.section
        )}
    }
    
    override suspend fun computeRefreshTime(data: List<LivestreamData>): Long? {
        val now = ServerClock.getServerTimeMillis()
        // Only the first item not on sale is checked; if every item is on sale or the list is
        // empty, the result is null.
        val target = data.filter { it -> !it.isOnSale }.firstOrNull() ?: return null
        // A missing start date counts as Long.MAX_VALUE, so the result is always that value.
        val startMillis = target.startDateValue?.time ?: Long.MAX_VALUE
        val refreshTime = when (target.typeValue) {
            // PPV items go stale a fixed window after their start; for example, start 1000 and
            // window 500 give 1500.
            LivestreamData.StreamType.PayPerView -> startMillis + PpvWindowConfig.windowMillis
            else -> target.endDateValue?.time ?: Long.MAX_VALUE
        }
        // With start 1000 and refreshTime 1500: now 900 gives 1000, now 1200 gives 1500, and now
        // 1600 gives null.
        return when {
            now < startMillis -> startMillis  // Before stream starts — refresh when it starts
            now < refreshTime -> refreshTime  // Between start and end — refresh when it ends
            else -> null  // Stream has ended
        }
    }
    
    /**
     * section is copied into every mapped item; limit and offset page the request.
     */
    data class Params(
        val section: HomeSections.Section,
        val artistId: String? = null,
        val itemTypes: List<ItemType>? = null,
        val startDate: Date? = null,
        val limit: Int? = null,
        val offset: Int? = null
    )
}

/** The debug reset moves the start filter back to the beginning of its day. */
private fun toResetDate(date: Date): Date = java.util.Calendar.getInstance().apply {
    // The Calendar uses the device's default time zone, so the day boundary is local midnight.
    time = date
    set(java.util.Calendar.HOUR_OF_DAY, 0)
    set(java.util.Calendar.MINUTE, 0)
    set(java.util.Calendar.SECOND, 0)
    set(java.util.Calendar.MILLISECOND, 0)
}.time
