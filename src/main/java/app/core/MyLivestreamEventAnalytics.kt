/*
 * Builds calendar analytics fields from an EventData entry, replacing each missing string with an
 * empty one.
 */
package app.core

import app.analytics5.AnalyticsEvents2.LivestreamEvent.LivestreamCategory
import app.analytics5.AnalyticsEvents2.LivestreamEvent.LivestreamType
import app.analytics5.AnalyticsEvents2.WatchEvent.WatchOrigin
import app.browse2.EventData
import calendar.CalendarAnalyticsSink

data class MyLivestreamEventAnalytics(
	private val data: EventData,
	override var origin: WatchOrigin?
) : CalendarAnalyticsSink {
    override var artistId: String = data.artistId ?: ""
    override var artistName: String = data.artistName ?: ""
    override var eventId: String = data.id
    override var title: String = data.dateAndVenue ?: ""
    override var date: String = data.formattedStartDate ?: ""
    /**
     * The access type is fixed to Paid for every event built here.
     */
    override var accessType: LivestreamCategory? = LivestreamCategory.Paid
    /**
     * Only Live or VOD is reported; there is no upcoming or recent case.
     */
    override var type: LivestreamType? = if (data.isLive) LivestreamType.Live else LivestreamType.VOD
}
