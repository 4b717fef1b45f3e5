/*
 * Builds the fields of a CalendarAnalyticsSink from a LiveStreamEvent and a watch origin. Each
 * value is computed once, at construction, from the event's properties and flags.
 */
package app.core

import app.analytics5.AnalyticsEvents2.LivestreamEvent
import app.analytics5.AnalyticsEvents2.WatchEvent.WatchOrigin
import app.browse2.EventWindows
import app.catalog.LiveStreamEvent
import calendar.CalendarAnalyticsSink

@Deprecated("This is not used since webcast in EventData is always null")
data class DefaultEventAnalytics(private val webcast: LiveStreamEvent, private val originProperty: WatchOrigin): CalendarAnalyticsSink {

    override var artistId: String = webcast.artistId.orEmpty()
    override var artistName: String = webcast.artistName.orEmpty()
    /**
     * Event id and title are filled in only for shows. Any other event reports empty strings for
     * both.
     */
    override var eventId: String = if (webcast.isShow) webcast.id else ""
    override var title: String = if (webcast.isShow) webcast.title.orEmpty() else ""
    override var date: String = webcast.date.orEmpty()
    override var origin: WatchOrigin? = originProperty

    /**
     * Branches are tested in order, so an event flagged as both subscription-only and free is
     * reported as Exclusive. With none of the three flags set, it falls back to Paid.
     */
    override var accessType: LivestreamEvent.LivestreamCategory? = when (true) {
        webcast.isSubscriptionStreamOnly -> LivestreamEvent.LivestreamCategory.Exclusive
        webcast.isFree -> LivestreamEvent.LivestreamCategory.FreeVideo
        webcast.isPpv -> LivestreamEvent.LivestreamCategory.PPV
        else -> LivestreamEvent.LivestreamCategory.Paid
    }

    /**
     * The EventWindows check comes first, so an event for which isStartingWithin is true reports
     * Recent even if isWebcastLive is also set. VOD applies only when neither of those holds.
     */
    override var type: LivestreamEvent.LivestreamType? = when {
        EventWindows.isStartingWithin(webcast) -> LivestreamEvent.LivestreamType.Recent
        webcast.isWebcastLive -> LivestreamEvent.LivestreamType.Live
        webcast.isVod -> LivestreamEvent.LivestreamType.VOD
        else -> LivestreamEvent.LivestreamType.Upcoming
    }

}
