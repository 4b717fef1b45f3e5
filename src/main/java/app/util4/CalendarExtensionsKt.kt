/*
 * Converts three kinds of show records (EventData, LivestreamDetailsPreloadData and
 * LivestreamData) into two outputs: CalendarAnalyticsData for add-to-calendar analytics, and
 * CalendarEvent for writing an entry to the calendar. Each record type has one analytics builder
 * and one event builder. The event builders share buildArtistUrl and DEFAULT_DURATION_MILLIS,
 * which supplies an end time when the record has none. Nothing is stored between calls; each
 * function reads only its receiver, its arguments and string resources.
 */
package app.util4

import android.content.res.Resources
import app.analytics5.AnalyticsEvents2.AddToCalendarEvent.AccessType
import app.analytics5.AnalyticsEvents2.AddToCalendarEvent.MediaType
import app.analytics5.AnalyticsEvents2.AddToCalendarEvent.OriginScreen
import app.browse2.EventData
import app.livestream.LivestreamData
import app.livestream.LivestreamData.StreamType
import app.livestream.details.LivestreamDetailsPreloadData
import app.util5.CalendarUtils.CalendarEvent
import app.util5.DateFormatter
import app.util5.DurationFormatter
import calendar.CalendarAnalyticsData
import livestream.watch.strategy.LivestreamStrategy.LivestreamStatus
import net.bravatec.multiband.R

/**
 * A null artistId gives an empty string rather than null. A present id is appended as is, so "42"
 * becomes ".../browse/artist/42".
 */
private fun buildArtistUrl(artistId: String?): String =
    artistId?.let { "https://play.streaming.example/browse/artist/$it" } ?: ""

/**
 * Each venue part is chosen on its own: the webcast field if it is non-null, otherwise the
 * matching field from the stash item's release extra. A single name can therefore mix sources.
 * Missing artist fields and a missing start date become empty strings.
 */
fun EventData.showToListItem(origin: OriginScreen): CalendarAnalyticsData =
    CalendarAnalyticsData(
        id = id,
        name = DurationFormatter.joinParts(
            webcast?.venueName ?: stashItem?.product?.getReleaseExtra()?.name,
            webcast?.venueCity ?: stashItem?.product?.getReleaseExtra()?.city,
            webcast?.venueState ?: stashItem?.product?.getReleaseExtra()?.state
        ),
        artistId = artistId ?: "",
        artistName = artistName ?: "",
        date = formattedStartDate ?: "",
        contentType = if (status == LivestreamStatus.FreeAudio) MediaType.Audio else MediaType.Video,
        category = when(status) {
            // Free and FreeAudio both count as Free, and Exclusive maps to Exclusive. Any other
            // status, including null, is reported as Ppv.
            LivestreamStatus.Free -> AccessType.Free
            LivestreamStatus.FreeAudio -> AccessType.Free
            LivestreamStatus.Exclusive -> AccessType.Exclusive
            else -> AccessType.Ppv
        },
        origin = origin
    )

/**
 * Media type is Audio for FreeAudio streams and Video otherwise.
 */
fun LivestreamDetailsPreloadData.videoToListItem(origin: OriginScreen): CalendarAnalyticsData =
    CalendarAnalyticsData(
        id = id,
        name = venue,
        artistId = artistIdValue,
        artistName = artistNameValue,
        date = if (isRecent) DateFormatter.formatDate(startDate) else if (isLive) DateFormatter.formatDate(startDate) else if (DateFormatter.usesShortFormat(startDate)) DateFormatter.formatShortDate(startDate) else DateFormatter.formatDate(startDate),
        contentType = if (type == StreamType.FreeAudio) MediaType.Audio else MediaType.Video,
        category = when(type) {
            // Exclusive maps to Exclusive, and both free stream types map to Free. Every other
            // type falls through to Ppv.
            StreamType.Exclusive -> AccessType.Exclusive
            StreamType.FreeAudio -> AccessType.Free
            StreamType.FreeVideo -> AccessType.Free
            else -> AccessType.Ppv
        },
        origin = origin
    )

/**
 * The start date always uses the long format here. Category checks Exclusive and PayPerView
 * explicitly, so any other type, including an unlisted one, is reported as Free.
 */
fun LivestreamData.livestreamToListItem(origin: OriginScreen): CalendarAnalyticsData =
    CalendarAnalyticsData(
        id = idValue,
        name = DurationFormatter.joinParts(venueNameValue, venueCityValue, venueStateValue),
        artistId = artistIdValue,
        artistName = artistNameValue,
        date = DateFormatter.formatDate(startDateValue),
        contentType = if (typeValue == StreamType.FreeAudio) MediaType.Audio else MediaType.Video,
        category = if (typeValue == StreamType.Exclusive) AccessType.Exclusive else if (typeValue == StreamType.PayPerView) AccessType.Ppv else AccessType.Free,
        origin = origin
    )

/**
 * Four hours in milliseconds: 4 × 60 × 60 × 1000 = 14,400,000. This is the assumed show length
 * when no end date exists.
 */
private const val DEFAULT_DURATION_MILLIS = 4L * 60L * 60L * 1_000L

/**
 * Start and end may both be null. The end falls back to start plus four hours, so a start of
 * 1,000,000 ms with no end gives an end of 15,400,000 ms. With no start, both stay null.
 */
fun EventData.showToEventData(resources: Resources): CalendarEvent {
    val startMillis = this.startDate?.time
    val endMillis = this.endDate?.time ?: startMillis?.plus(DEFAULT_DURATION_MILLIS)
    val title = resources.getString(R.string.livestream_on_nugs, this.artistName)
    val description = resources.getString(R.string.enjoy_the_show)
    // Uses the same per-field webcast-then-release fallback as showToListItem, so the calendar
    // location matches the analytics name.
    val location = DurationFormatter.joinParts(
        this.webcast?.venueName ?: this.stashItem?.product?.getReleaseExtra()?.name,
        this.webcast?.venueCity ?: this.stashItem?.product?.getReleaseExtra()?.city,
        this.webcast?.venueState ?: this.stashItem?.product?.getReleaseExtra()?.state
    )
    val url = buildArtistUrl(this.artistId)

    return CalendarEvent(
        startTimestamp = startMillis,
        endTimestamp = endMillis,
        title = title,
        description = description,
        location = location,
        artistUrl = url
    )
}

/**
 * startDate is read without a null check here, so the start is always set and the end is always
 * computed: either the given end date or the start plus four hours.
 */
fun LivestreamDetailsPreloadData.videoToEventData(resources: Resources): CalendarEvent {
    val startMillis = startDate.time
    val endMillis = endDate?.time ?: (startMillis + DEFAULT_DURATION_MILLIS)
    val title = resources.getString(R.string.livestream_on_nugs, this.artistNameValue)
    val description = resources.getString(R.string.enjoy_the_show)
    val location = this.venue
    val url = buildArtistUrl(this.artistIdValue)

    return CalendarEvent(
        startTimestamp = startMillis,
        endTimestamp = endMillis,
        title = title,
        description = description,
        location = location,
        artistUrl = url
    )
}

/**
 * The end is null only when both dates are missing. If only the end is missing, it is derived from
 * the start.
 */
fun LivestreamData.livestreamToEventData(resources: Resources): CalendarEvent {
    val startMillis = this.startDateValue?.time
    val endMillis = this.endDateValue?.time ?: this.startDateValue?.let { it.time + DEFAULT_DURATION_MILLIS }
    val title = resources.getString(R.string.livestream_on_nugs, this.artistNameValue)
    val description = resources.getString(R.string.enjoy_the_show)
    val location = DurationFormatter.joinParts(this.venueNameValue, this.venueCityValue, this.venueStateValue)
    val url = buildArtistUrl(this.artistIdValue)

    return CalendarEvent(
        startTimestamp = startMillis,
        endTimestamp = endMillis,
        title = title,
        description = description,
        location = location,
        artistUrl = url
    )
}
