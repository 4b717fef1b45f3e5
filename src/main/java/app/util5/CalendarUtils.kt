/*
 * Builds a calendar insert intent from a CalendarEvent and starts whichever app handles it,
 * calling the caller's callback when no such app exists.
 */
package app.util5

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.provider.CalendarContract
import timber.log.Timber

object CalendarUtils {
    fun addToCalendar(context: Context, event: CalendarEvent, onNotInstalled: () -> Unit) {
        val calendarIntent = Intent(Intent.ACTION_INSERT)
            .setData(CalendarContract.Events.CONTENT_URI)
            .putExtra(CalendarContract.Events.TITLE, event.title)
            .putExtra(CalendarContract.Events.DESCRIPTION, event.description + " " + event.artistUrl)
            .putExtra(CalendarContract.Events.EVENT_LOCATION, event.location)
        // The begin and end times are added only when non-null, so the calendar app's own defaults
        // apply otherwise.
        event.startTimestamp?.let {
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it)
        }
        event.endTimestamp?.let {
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, it)
        }
        try {
            context.startActivity(calendarIntent)
        } catch (e: ActivityNotFoundException) {
            // The callback runs before logging, and the exception is not rethrown.
            onNotInstalled()
            Timber.e(e, "No calendar installed")
        }
    }

    data class CalendarEvent(
        val startTimestamp: Long?,
        val endTimestamp: Long?,
        val title: String,
        val description: String,
        val location: String,
        val artistUrl: String
    )
}
