/*
 * Turns a show, a livestream preload item or a livestream item into analytics data and a calendar
 * event, then passes that event to CalendarUtils.addToCalendar. Each process method builds both
 * values from the same source and hands them to scheduleAdd. scheduleAdd tracks the analytics at
 * once, looks up the artist on a background coroutine, then switches to the main thread to add the
 * event. The activity is held through a WeakReference, so the process methods and the final step
 * do nothing once it has been collected.
 */
package calendar2

import androidx.fragment.app.FragmentActivity
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2.AddToCalendarEvent.OriginScreen
import app.browse2.EventData
import app.livestream.LivestreamData
import app.livestream.details.LivestreamDetailsPreloadData
import app.util4.livestreamToEventData
import app.util4.livestreamToListItem
import app.util4.showToEventData
import app.util4.showToListItem
import app.util4.videoToEventData
import app.util4.videoToListItem
import app.util5.CalendarUtils
import app.util5.CalendarUtils.CalendarEvent
import calendar.CalendarAnalyticsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.multiband.R
import calendar.CalendarRepository
import request.getOrNull
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import ui.toast.CustomSnackbar

class AddToCalendarManager(
    private val activityRef: WeakReference<FragmentActivity?>,
    private val repository: CalendarRepository,
    private val calendarHelper: AnalyticsTracker
) : CoroutineScope {
    /**
     * Parent of every coroutine launched from scheduleAdd; coroutineContext pairs it with
     * Dispatchers.Default.
     */
    private var job: Job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + job

    /**
     * Returns null without tracking or scheduling when the activity is gone; otherwise returns
     * Unit once the add is scheduled, not when it finishes.
     */
    fun processShow(eventData: EventData, origin: OriginScreen): Unit? {
        val context = activityRef.get() ?: return null
        val data = eventData.showToListItem(origin)
        val event = eventData.showToEventData(context.resources)
        scheduleAdd(eventData.artistId, data, event)
        return Unit
    }

    /**
     * Same flow as processShow, using the video conversions for preload data.
     */
    fun processPlaylist(item: LivestreamDetailsPreloadData, origin: OriginScreen): Unit? {
        val context = activityRef.get() ?: return null
        val data = item.videoToListItem(origin)
        val event = item.videoToEventData(context.resources)
        scheduleAdd(item.artistId, data, event)
        return Unit
    }

    /**
     * Same flow as processShow, using the livestream conversions and artistIdValue.
     */
    fun processTrack(item: LivestreamData, origin: OriginScreen): Unit? {
        val context = activityRef.get() ?: return null
        val data = item.livestreamToListItem(origin)
        val event = item.livestreamToEventData(context.resources)
        scheduleAdd(item.artistIdValue, data, event)
        return Unit
    }

    private fun scheduleAdd(
        artistId: String?,
        data: CalendarAnalyticsData,
        event: CalendarEvent
    ) {
        // Analytics are sent before the coroutine starts, so they are recorded even if the lookup
        // fails or the activity disappears later.
        calendarHelper.trackEventData(data)
        launch(Dispatchers.Default) {
            // A null artistId, a failed fetch or a null item list all give an empty list.
            val source = artistId?.let {
                repository.fetchArtists(listOf(it)).getOrNull()?.itemList
            } ?: emptyList()
            // Without a matching artist the artist URL is cleared
            val modifiedEvent = if (source.isEmpty()) {
                event.copy(artistUrl = "")
            } else {
                event.copy()
            }
            withContext(Dispatchers.Main) {
                // The activity is read again on the main thread because it may have been destroyed
                // during the fetch; if it is gone, nothing is added.
                val context = activityRef.get()
                if (context != null) {
                    CalendarUtils.addToCalendar(context, modifiedEvent) {
                        // Shows the no_calendar snackbar whenever CalendarUtils calls this lambda.
                        CustomSnackbar.showSnackbarRes(R.string.no_calendar, context)
                    }
                }
            }
        }
    }
}
