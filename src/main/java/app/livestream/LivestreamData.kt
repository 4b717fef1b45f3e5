/*
 * Holds one livestream listing as an immutable value and derives from it the stream-type flags,
 * whether it is on sale now, and display strings for venue, time and date. The on-sale check reads
 * the device clock on each access. It requires that the stream is not live and that its
 * server-adjusted start is not in the future. It then requires either a complete sale window
 * covering now or, without one, now being before the start date plus the pay-per-view window
 * length. Colors come from the style field through ColorProvider.
 */
package app.livestream

import app.config.PpvWindowConfig
import app.theme.ColorProvider
import app.theme.ColorSet
import app.util5.DateFormatter
import app.util5.DurationFormatter
import policy.HomeSections
import util.ServerClock
import java.util.Date

/**
 * Fields are read directly or through the *Value getters. Equality and copy() cover every
 * field, style included.
 */
data class LivestreamData(
    val id: String,
    val skuId: String?,
    val artworkUrl: String,
    val secondaryArtworkUrl: String,
    val isPreordered: Boolean,
    val artistId: String,
    val artistName: String,
    val venueName: String,
    val venueCity: String,
    val venueState: String,
    val isLive: Boolean,
    val startDate: Date?,
    val endDate: Date?,
    val type: StreamType,
    val freeVideoUrl: String?,
    val notes: String?,
    val saleWindow: SaleWindow,
    val availableAction: Action,
    val section: HomeSections.Section,
    val style: ColorSet
) : ColorProvider {
    override val colors: ColorSet
        get() = style

    /**
     * Each flag is true for exactly one type; Unsupported makes all four false.
     */
    val isExclusive: Boolean
        get() = type === StreamType.Exclusive
    val isFreeAudio: Boolean
        get() = type === StreamType.FreeAudio
    val isFreeVideo: Boolean
        get() = type === StreamType.FreeVideo
    val isPayPerView: Boolean
        get() = type === StreamType.PayPerView

    /**
     * The start date is shifted by ServerClock before being compared with the device clock; a null
     * start counts as not after now, so it does not by itself block isOnSale.
     */
    val isStartDayAfterNow: Boolean
        get() = isAfterNow(ServerClock.adjustToServerTime(startDate))

    // Without a complete sale window, sales stay open until the pay-per-view window after the start date ends
    val isOnSale: Boolean
        get() = !isLive && !isStartDayAfterNow && (saleWindow.isActiveAt(Date()) ?: isAfterNow(
            startDate?.let { Date(it.time + PpvWindowConfig.windowMillis) }
        ))

    /**
     * Strictly later than the current millisecond; a null date or one equal to now gives false.
     */
    private fun isAfterNow(date: Date?): Boolean {
        return date != null && date.time > System.currentTimeMillis()
    }

    val idValue: String
        get() = id
    val skuIdValue: String?
        get() = skuId
    val artworkUrlValue: String
        get() = artworkUrl
    val secondaryArtworkUrlValue: String
        get() = secondaryArtworkUrl
    val isPreorderedValue: Boolean
        get() = isPreordered
    val artistIdValue: String
        get() = artistId
    val artistNameValue: String
        get() = artistName
    val venueNameValue: String
        get() = venueName
    val venueCityValue: String
        get() = venueCity
    @Suppress("unused")
    val venueStateValue: String
        get() = venueState
    @Suppress("unused")
    val isLiveValue: Boolean
        get() = isLive
    @Suppress("unused")
    val startDateValue: Date?
        get() = startDate
    @Suppress("unused")
    val endDateValue: Date?
        get() = endDate
    /**
     * Formatting of venue, times and start date is left to the formatter objects, and a null date
     * is passed to them unchanged.
     */
    val formatVenue: String
        get() = DurationFormatter.formatLocation(venueName, venueCity, venueState)
    val formatStartTime: String
        get() = DateFormatter.formatTime(startDate)
    val formatEndTime: String
        get() = DateFormatter.formatTime(endDate)
    val formatStartDate: String
        get() = DateFormatter.formatDate(startDate)
    @Suppress("unused")
    val typeValue: StreamType
        get() = type
    @Suppress("unused")
    val freeVideoUrlValue: String?
        get() = freeVideoUrl
    @Suppress("unused")
    val notesValue: String?
        get() = notes
    val saleWindowValue: SaleWindow
        get() = saleWindow
    val availableActionValue: Action
        get() = availableAction
    val sectionValue: HomeSections.Section
        get() = section

    enum class Action {
        Buy, Subscribe, NordaRo, UpgradePlan, Watch, Listen, AddToCalendar
    }

    enum class StreamType {
        Exclusive, PayPerView, FreeAudio, FreeVideo, Unsupported
    }

    data class SaleWindow(
        private val startDate: Date?,
        private val endDate: Date?
    ) {
        /**
         * Returns null when either bound is missing so the caller can fall back to its own rule;
         * otherwise both ends are inclusive, e.g. start 100 ms, end 200 ms and date 200 ms gives
         * true.
         */
        fun isActiveAt(date: Date): Boolean? {
            val start = startDate ?: return null
            val end = endDate ?: return null
            return start.time <= date.time && date.time <= end.time
        }

        val startDateValue: Date?
            get() = startDate
        val endDateValue: Date?
            get() = endDate
    }
}
