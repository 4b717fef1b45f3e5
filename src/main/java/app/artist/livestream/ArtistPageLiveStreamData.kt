package app.artist.livestream

import app.livestream.LivestreamData
import app.util5.DateFormatter
import java.util.Calendar
import java.util.Date
import java.util.UUID
import track.state.TrackState
import util.ServerClock

/**
 * copy() keeps the uuid, so a copy equals its source; separately built items never do.
 */
data class ArtistPageLiveStreamData(
    val streamType: StreamType,
    val livestreamData: LivestreamData,
    val trackState: TrackState = TrackState.None,
    // random per instance, so otherwise equal items do not compare equal
    private val uuid: UUID = UUID.randomUUID(),
) {

    /**
     * Uses the device clock and default time zone, e.g. 23:59:59.999 local time today.
     */
    private fun getEndOfToday(): Calendar {
        val c = Calendar.getInstance()
        c.time = Date()
        c.set(Calendar.HOUR_OF_DAY, 23)
        c.set(Calendar.MINUTE, 59)
        c.set(Calendar.SECOND, 59)
        c.set(Calendar.MILLISECOND, 999)
        return c
    }

    // How many millis until the end of *today*
    private val millisUntilTodayEnd: Long
        get() = getEndOfToday().timeInMillis - ServerClock.getServerTimeMillis()

    // How many millis until the end of *tomorrow*
    private val millisUntilTomorrowEnd: Long
        get() {
            val c = getEndOfToday()
            // Calendar.add rolls over month and year ends, e.g. 31 Dec becomes 1 Jan.
            c.add(Calendar.DAY_OF_MONTH, 1)
            return c.timeInMillis - ServerClock.getServerTimeMillis()
        }

    // Stream start date (Date(Long.MAX_VALUE) if unknown)
    private val startDate: Date
        get() = livestreamData.startDateValue ?: Date(Long.MAX_VALUE)

    /**
     * With no start date this is close to Long.MAX_VALUE, so the phase is Upcoming.
     */
    val millisUntilStart: Long
        get() = startDate.time - ServerClock.getServerTimeMillis()

    // Decide phase
    val phase: LiveStreamPhase
        get() = when {
            // Starts at or after the end of tomorrow
            millisUntilStart >= millisUntilTomorrowEnd -> LiveStreamPhase.Upcoming
            // Otherwise, if it's still within the "tomorrow" time window ...
            millisUntilTodayEnd <= millisUntilStart &&
            millisUntilStart < millisUntilTomorrowEnd    -> LiveStreamPhase.Tomorrow
            // Or if it starts within today's window ...
            0 <= millisUntilStart                    &&
            millisUntilStart < millisUntilTodayEnd       -> LiveStreamPhase.Today
            // Otherwise it's already streaming (negative millis)
            else ->LiveStreamPhase.LiveNow
        }

    // Determine label to show in UI
    val statusLabel: String
        get() = when (phase) {
            // Unknown starts land here, so this may receive Date(Long.MAX_VALUE).
            LiveStreamPhase.Upcoming -> DateFormatter.formatUpcomingStart(startDate)
            LiveStreamPhase.LiveNow -> ""
            LiveStreamPhase.Today, LiveStreamPhase.Tomorrow -> DateFormatter.formatSoonStart(startDate)
        }

    /**
     * Counts 24 hours from now, not calendar days. A start 25 hours away gives false even in phase
     * Tomorrow.
     */
    val isStartingWithinDay: Boolean
        get() = 0 <= millisUntilStart&& millisUntilStart < 24 * 60 * 60 * 1000

}
