/*
 * Loads the user's stash items one page at a time and schedules a refresh at the next start or end
 * time. Each loadData call reads the page counter and then increments it, so calls walk forward
 * through the pages. prepareLoad resets the counter to zero. Because the class is a singleton,
 * every caller shares this counter.
 */
package data.timesensitive

import result.ApiResult
import app.di.factories.PlaybackScope
import app.lifecycle.ActivityTracker
import app.util5.DateFormatter.parseDateTime as parseServerDate
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import javax.inject.Singleton
import app.stash.StashService as MyLivestreamsService
import stash.response.StashItem as MyLivestream
import util.ServerClock

@Singleton
open class MyLivestreamsRepository @Inject constructor(
    activityTracker: ActivityTracker,
    @PlaybackScope scopeProvider: CoroutineScope,
    private val livestreamApi: MyLivestreamsService
) : BaseTimeSensitiveDataRepository<MyLivestream, Unit>(
    activityTracker, scopeProvider
){
    
    /**
     * Zero-based index of the page the next loadData call requests.
     */
    private var page = 0
    
    open val pageSize: Int = 100
    
    override suspend fun loadData(params: Unit): ApiResult<List<MyLivestream>?> {
        // The offset uses page before it is incremented; with pageSize 100, calls request offsets
        // 0, 100 and 200.
        return livestreamApi.myEvents(pageSize, pageSize * page++)
    }
    
    override fun logTag(): String {
        return "MyLivestreams"
    }
    
    override fun prepareLoad() {
        super.prepareLoad()
        // Runs after the base preparation, so the next load starts at offset 0 again.
        page = 0
    }
    
    // Refresh at the next upcoming start or at the earliest end of a live item, whichever comes first
    override suspend fun computeRefreshTime(data: List<MyLivestream>): Long? {
        val now = ServerClock.getServerTimeMillis()
        // Unparsable dates are dropped, and starts at or before now are ignored.
        val nextStart = data.mapNotNull { parseServerDate(it.product.liveEventStartsAt) }
            .map { it.time }
            .filter { it > now }
            .minOrNull()
        // Only live items with a future end count for the end time; both empty gives null.
        val nextEnd = data.filter { it.product.isLiveNow }
            .mapNotNull { parseServerDate(it.product.liveEventEndsAt) }
            .filter { it.time > now }
            .minOfOrNull { it.time }
        // For example, with now 10, future starts 20 and 30, and a live end at 25, the result is
        // 20.
        return listOfNotNull(nextStart, nextEnd).minOrNull()
    }
}
