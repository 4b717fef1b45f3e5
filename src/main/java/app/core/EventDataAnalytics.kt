/*
 * Derives CalendarAnalyticsSink fields from an EventData. The access category comes from its
 * LivestreamStatus, the type from its recent and live flags, and the title from the start date and
 * venue location.
 */
package app.core

import app.analytics5.AnalyticsEvents2.LivestreamEvent
import app.analytics5.AnalyticsEvents2.WatchEvent.WatchOrigin
import app.browse2.EventData
import app.util5.DurationFormatter
import calendar.CalendarAnalyticsSink
import livestream.watch.strategy.LivestreamStrategy.LivestreamStatus

data class EventDataAnalytics(private val data: EventData, override var origin: WatchOrigin?) : CalendarAnalyticsSink {

    /**
     * This has no initializer because the init block assigns it once the venue parts are resolved.
     */
    override var title: String
    override var artistId: String = data.artistId.orEmpty()
    override var artistName: String = data.artistName.orEmpty()
    override var eventId: String = data.id
    override var date: String = data.formattedStartDate.orEmpty()

    /**
     * The when has no else branch, so it must cover every LivestreamStatus. Preordered maps to
     * Paid and None maps to PPV.
     */
    override var accessType: LivestreamEvent.LivestreamCategory? = when (data.status) {
        LivestreamStatus.Exclusive -> LivestreamEvent.LivestreamCategory.Exclusive
        LivestreamStatus.Free -> LivestreamEvent.LivestreamCategory.FreeVideo
        LivestreamStatus.FreeAudio -> LivestreamEvent.LivestreamCategory.FreeAudio
        LivestreamStatus.Preordered -> LivestreamEvent.LivestreamCategory.Paid
        LivestreamStatus.None -> LivestreamEvent.LivestreamCategory.PPV
    }

    /**
     * Recent takes precedence over Live when both flags are set. There is no VOD case, so every
     * other event is Upcoming.
     */
    override var type: LivestreamEvent.LivestreamType? = when {
        data.isRecent -> LivestreamEvent.LivestreamType.Recent
        data.isLive -> LivestreamEvent.LivestreamType.Live
        else -> LivestreamEvent.LivestreamType.Upcoming
    }

    init {
        val webcast = data.webcast
        val stashVenue = data.stashItem?.product?.getReleaseExtra()

        // Each venue part prefers the webcast value and falls back to the stash item's release
        // extra. A single title can therefore mix parts from both sources.
        val venue = webcast?.venueName ?: stashVenue?.name
        val city = webcast?.venueCity ?: stashVenue?.city
        val state = webcast?.venueState ?: stashVenue?.state

        val locationDate = data.formattedStartDate
        val locationVenue = DurationFormatter.join(venue, city, state)
        // The title is the start date joined with the venue, city and state, which were first
        // joined into one location string.
        title = DurationFormatter.join(locationDate, locationVenue)
    }

}
