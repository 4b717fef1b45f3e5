package calendar

import app.analytics5.AnalyticsEvents2.LivestreamEvent
import app.analytics5.AnalyticsEvents2.WatchEvent

/**
 * Origin, category and type are nullable in both their getters and setters; every other field is a
 * non-null String.
 */
interface CalendarAnalyticsSink {
    fun getId(): String
    fun setId(id: String)
    fun setName(name: String)
    fun getOrigin(): WatchEvent.WatchOrigin?
    fun getCategory(): LivestreamEvent.LivestreamCategory?
    fun getShowName(): String
    fun setType(type: LivestreamEvent.LivestreamType?)
    fun setArtistName(artistName: String)
    fun setCategory(category: LivestreamEvent.LivestreamCategory?)
    fun getArtistId(): String
    fun getArtistName(): String
    fun getDate(): String
    fun getType(): LivestreamEvent.LivestreamType?
    fun setOrigin(origin: WatchEvent.WatchOrigin?)
    fun setShowId(showId: String)
    fun setShowName(showName: String)
}
