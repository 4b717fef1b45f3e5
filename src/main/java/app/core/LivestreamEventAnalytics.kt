/*
 * Builds the calendar analytics fields for one livestream from a LivestreamData entry, computing
 * each value once at construction.
 */
package app.core

import app.analytics5.AnalyticsEvents2.LivestreamEvent.LivestreamCategory
import app.analytics5.AnalyticsEvents2.LivestreamEvent.LivestreamType
import app.analytics5.AnalyticsEvents2.WatchEvent.WatchOrigin
import app.livestream.LivestreamData
import app.livestream.LivestreamData.StreamType
import app.util5.DateFormatter
import app.util5.DurationFormatter
import calendar.CalendarAnalyticsSink

data class LivestreamEventAnalytics(
	private val data: LivestreamData,
	override var origin: WatchOrigin?
) : CalendarAnalyticsSink {
    override var artistId: String = data.artistIdValue
    override var artistName: String = data.artistNameValue
    override var eventId: String = data.idValue
    /**
     * The nested joinParts puts the full start date first, then the venue name, city and state
     * joined together.
     */
    override var title: String = DurationFormatter.joinParts(
		DateFormatter.formatDate(data.startDateValue),
		DurationFormatter.joinParts(data.venueNameValue, data.venueCityValue, data.venueState)
	)
    /**
     * Unlike the title, this field always uses the short date format.
     */
    override var date: String = DateFormatter.formatShortDate(data.startDateValue)
    /**
     * Preordered pay-per-view maps to Paid; other pay-per-view and Unsupported streams both map to
     * PPV.
     */
    override var accessType: LivestreamCategory? = when (data.typeValue) {
        StreamType.Exclusive -> LivestreamCategory.Exclusive
        StreamType.PayPerView -> if (data.isPreorderedValue) LivestreamCategory.Paid else LivestreamCategory.PPV
        StreamType.FreeVideo -> LivestreamCategory.FreeVideo
        StreamType.FreeAudio -> LivestreamCategory.FreeAudio
        StreamType.Unsupported -> LivestreamCategory.PPV
    }
    /**
     * isOnSale is checked before isLiveValue, so an on-sale stream that is also live is reported
     * as Recent; anything else not live is Upcoming.
     */
    override var type: LivestreamType? = when {
        data.isOnSale -> LivestreamType.Recent
        data.isLiveValue -> LivestreamType.Live
        else -> LivestreamType.Upcoming
    }
}
