/*
 * Maps a ReleaseItem onto the CalendarAnalyticsSink fields, taking title, artist id and name, id
 * and date from the release.
 */
package app.core

import app.analytics5.AnalyticsEvents2.LivestreamEvent
import app.analytics5.AnalyticsEvents2.WatchEvent.WatchOrigin
import calendar.CalendarAnalyticsSink
import releases.ReleaseItem

@Deprecated("Used for a show by url which should have used simple params")
data class DefaultStashEventAnalytics(private val release: ReleaseItem): CalendarAnalyticsSink {

    override var title: String = release.title.orEmpty()
    override var artistId: String = release.artist.id
    override var artistName: String = release.artist.name
    override var eventId: String = release.id
    override var date: String = release.date.orEmpty()
    /**
     * A release gives no origin, access category or livestream type, so all three start as null.
     * Because they are var, a caller can still assign them.
     */
    override var origin: WatchOrigin? = null

    override var accessType: LivestreamEvent.LivestreamCategory? = null
    override var type: LivestreamEvent.LivestreamType? = null

}
