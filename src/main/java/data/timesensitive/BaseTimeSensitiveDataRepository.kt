package data.timesensitive

import android.text.format.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import request.getOrNull
import util.ServerClock
import logging.Logger
import result.ApiResult
import app.lifecycle.ActivityTracker
import java.text.DateFormat
import java.util.Collections
import java.util.Date
import kotlin.math.min

// a base class with the plumbing for
// monitoring, rescheduling and dispatching
abstract class BaseTimeSensitiveDataRepository<Data, Params>(
    private val appState: ActivityTracker,
    private val scope: CoroutineScope
){
    private var currentParams: Params? = null
    private var refreshJob: Job? = null
    private var nextRefreshTime: Long? = null
    private val listeners = Collections.synchronizedSet(
        mutableSetOf<RefreshTracker<Data>>()
    )

    // times at which refreshes were planned
    private val refreshTimes = Collections.synchronizedList(
        mutableListOf<Long>()
    )

    companion object {
        // force refresh every hour even if the data is ok
        private const val refreshIntervalMillis = 1000L * 60 * 60
        // extra time added to each scheduled refresh delay
        private const val slackMillis = 3000L
    }

    private fun formatTimestamp(timestamp: Long?) = timestamp?.let {
        DateFormat.getDateTimeInstance().format(
            Date(it)
        )
    } ?: "none"

    // add the refresh timestamp to the list of refresh times
    private fun addRefreshTimestamp() {
        refreshTimes.add(
            ServerClock.getServerTimeMillis()
        )
    }

    private fun maybeScheduleRefresh(nextRefreshTimeFromContent: Long?, logTag: String) {
        val currentTime = ServerClock.getServerTimeMillis()
        // The content's time is capped at one hour from now, so content asking for a refresh in
        // three hours still gets one in an hour. Null content means the hour applies.
        val nextRefreshTimeFinal = min(
            nextRefreshTimeFromContent ?: Long.MAX_VALUE,
            // refresh at the latest one interval from now, even without
            // a refresh time from the content
            currentTime + refreshIntervalMillis
        )

        Logger.tagged(logTag).log("Content based refresh time: ${
            formatTimestamp(nextRefreshTimeFromContent)
        }, the earliest: ${formatTimestamp(nextRefreshTimeFinal)}")

        // only reschedule if nothing is planned, the planned time has passed,
        // or the new time is earlier than the planned one
        val nextRefreshTimeNonNull = nextRefreshTime
        // A plan whose time has passed counts as no plan, so each scheduled run can set up the
        // next one.
        if (nextRefreshTimeNonNull == null
            || nextRefreshTimeNonNull <= currentTime
            || nextRefreshTimeFinal < nextRefreshTimeNonNull
        ) {
            refreshJob?.cancel()
            nextRefreshTime = nextRefreshTimeFinal

            refreshJob = scope.launch(Dispatchers.Main) {
                // we wait until we are supposed to present the new data
                val delay = nextRefreshTimeFinal - currentTime + slackMillis

                Logger.tagged(logTag).log("Delaying refresh for ${DateUtils.formatElapsedTime(delay / 1000)}")

                withContext(Dispatchers.IO) {
                    delay(delay)
                }

                // The timestamp is recorded even when the refresh is skipped below, so a listener
                // added later sees it is out of date.
                addRefreshTimestamp()

                // A skipped refresh schedules nothing further; the chain resumes only through load
                // or addListener.
                if (!appState.hasResumedActivity()) {
                    Logger.tagged(logTag).log("App is in the background, skipping refresh")
                    return@launch
                }

                Logger.tagged(logTag).log("Refreshing data")

                // load must have run before any scheduled refresh fires, or this throws.
                val params = currentParams
                    ?: throw IllegalStateException("Current params should not be null")

                val data = withContext(Dispatchers.Default) {
                    loadData(params)
                }
                reschedule(data)

                for(listener in listeners) {
                    listener.onDataLoaded(data)
                }
            }
        }
    }

    private suspend fun reschedule(result: ApiResult<List<Data>?>) {
        // A null or failed result gives no content time, so only the hourly refresh is planned.
        val refreshTime = result.getOrNull()?.let { data ->
            computeRefreshTime(data)
        }

        maybeScheduleRefresh(
            nextRefreshTimeFromContent = refreshTime,
            logTag = logTag()
        )
    }

    fun addListener(listener: RefreshTracker<Data>) {
        Logger.tagged(logTag()).log("Adding listener $listener, last refreshed at ${
            DateFormat.getDateTimeInstance().format(
                Date(listener.lastRefreshed)
            )
        }")
        listeners.add(listener)

        // if this listener might have been in the background when a refresh happened,
        // we schedule a quick refresh to update its status
        refreshTimes.lastOrNull()?.let { lastRefreshTime ->
            Logger.tagged(logTag()).log("Last planned refresh was at ${
                formatTimestamp(lastRefreshTime)
            }")

            // The listener missed a planned refresh that happened after it last refreshed.
            if (listener.lastRefreshed < lastRefreshTime) {
                Logger.tagged(logTag()).log("Listener was in background during last update, refreshing in 1 sec")
                // This only replaces the plan if one second from now is earlier than the planned
                // time.
                maybeScheduleRefresh(
                    nextRefreshTimeFromContent = ServerClock.getServerTimeMillis() + 1000,
                    logTag = logTag()
                )
            }
        }
    }

    /**
     * Called before every entry load, ahead of the fetch.
     */
    open fun prepareLoad() {

    }

    // this is the entry point which initiates the scheduling and refresh
    suspend fun load(params: Params): ApiResult<List<Data>?> {
        Logger.tagged(logTag()).log("Requested load from entry point")

        // store the params for later use, e.g. for scheduled refresh
        currentParams = params

        prepareLoad()

        // The time is recorded before the fetch, so listeners added while it runs are marked
        // stale.
        addRefreshTimestamp()

        val data = withContext(Dispatchers.Default) {
            loadData(params)
        }

        // the data was just loaded, so every listener counts as refreshed
        for(listener in listeners) {
            listener.markRefreshed()
        }

        reschedule(data)

        return data
    }

    abstract suspend fun loadData(params: Params): ApiResult<List<Data>?>

    abstract suspend fun computeRefreshTime(data: List<Data>): Long?

    fun removeListener(listener: RefreshTracker<Data>) {
        Logger.tagged(logTag()).log("Removing listener $listener")

        listeners.remove(listener)
    }

    abstract fun logTag(): String
}
