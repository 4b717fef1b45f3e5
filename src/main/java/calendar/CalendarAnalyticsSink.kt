package calendar

import app.analytics5.AnalyticsEvents2.LivestreamEvent
import app.analytics5.AnalyticsEvents2.WatchEvent

/**
 * Origin, access type (the category) and type are nullable; every other field is a
 * non-null String.
 */
interface CalendarAnalyticsSink {
    var eventId: String
    var title: String
    var artistId: String
    var artistName: String
    var date: String
    var origin: WatchEvent.WatchOrigin?
    var accessType: LivestreamEvent.LivestreamCategory?
    var type: LivestreamEvent.LivestreamType?
}
