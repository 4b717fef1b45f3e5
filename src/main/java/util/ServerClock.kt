/*
 * Keeps the gap between the local clock and a server clock and uses it to convert times. Until
 * syncWithServer parses a server date, the offset stays 0 and server time equals local time.
 */
package util

import app.util5.DateFormatter
import okhttp3.HttpUrl
import java.util.Date
import logging.Logger

object ServerClock {
    /**
     * This is local minus server milliseconds: a local time of 10_000 against a server time of
     * 7_000 gives 3_000.
     */
    private var timeOffsetMs = 0L

    @JvmStatic
    fun getServerTimeMillis(): Long {
        return System.currentTimeMillis() - timeOffsetMs
    }

    /**
     * Adds the offset, which is the reverse of getServerTimeMillis, so 7_000 becomes 10_000 when
     * the offset is 3_000.
     */
    fun adjustToServerTime(date: Date?): Date? {
        if (date == null) return null

        return Date(date.time + timeOffsetMs)
    }

    val timeOffsetSeconds: Long
        get() = timeOffsetMs / 1000

    @Synchronized
    fun syncWithServer(
        serverDate: String, serverTime: HttpUrl,
        timeServer: String?
    ) {
        val serverTimeMillis = DateFormatter.parseToMillis(serverDate)

        // A parse result of 0 counts as failure and leaves the previous offset unchanged.
        if (serverTimeMillis == 0L) {
            return
        }

        timeOffsetMs = Date().time - serverTimeMillis

        // The host of serverTime is used only in this log line.
        Logger.ErrorReporter.log("serverDate: $serverDate; timeOffsetMs: $timeOffsetMs; timeServer: $timeServer - ${serverTime.host}")
    }
}
