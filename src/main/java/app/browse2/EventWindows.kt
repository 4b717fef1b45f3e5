package app.browse2

import app.catalog.LiveStreamEvent
import app.catalog.ScheduledContentItem
import app.config.PpvWindowConfig
import app.util5.DateFormatter
import java.util.Date

object EventWindows {
    /**
     * Returns true if the given event is currently live.
     */
    fun isLiveNow(event: LiveStreamEvent): Boolean {
        val liveWindowStart = event.webcastEventStart?.time ?: return false
        val liveWindowEnd = event.webcastEventEnd?.time ?: return false
        val now = Date().time

        // Both bounds are inclusive; a missing start or end means not live.
        return liveWindowStart <= now && now <= liveWindowEnd
    }


    /**
     * Returns true if the event is starting within the PPV window.
     */
    fun isStartingWithin(event: LiveStreamEvent): Boolean {
        val eventStart = event.webcastEventStart ?: (event as? ScheduledContentItem)?.startDate ?: return false
        // Stays true until start plus the window has passed: a 10:00 start with a 30-minute window
        // stays true until 10:30.
        return !DateFormatter.isInPast(Date(eventStart.time + PpvWindowConfig.windowMillis))
    }

    /**
     * Returns true if the given event is currently within the PPV window.
     */
    fun isInPreWindow(event: LiveStreamEvent): Boolean {
        val webcastStart = event.webcastEventStart ?: return false
        val liveWindowStart = webcastStart.time
        val preWindowEnd = Date(webcastStart.time + PpvWindowConfig.windowMillis).time
        val now = Date().time

        // Both bounds are inclusive, covering 10:00 through 10:30 in that example.
        return liveWindowStart <= now && now <= preWindowEnd
    }
}
