/*
 * Builds the calendar analytics fields for one livestream from its details-screen preload data.
 * Each field is computed once when the instance is constructed, and the vars can be reassigned
 * afterwards. The title joins a formatted start date with the venue. The date field applies the
 * same date rule on its own, and the access and event types are derived from the stream type and
 * the recent or live flags.
 */
package app.core

import app.analytics5.AnalyticsEvents2.LivestreamEvent.LivestreamCategory
import app.analytics5.AnalyticsEvents2.LivestreamEvent.LivestreamType
import app.analytics5.AnalyticsEvents2.WatchEvent.WatchOrigin
import app.livestream.LivestreamData.StreamType
import app.livestream.details.LivestreamDetailsPreloadData
import app.util5.DateFormatter
import app.util5.DurationFormatter
import calendar.CalendarAnalyticsSink

data class LivestreamDetailsEventAnalytics(
    private val data: LivestreamDetailsPreloadData,
    override var origin: WatchOrigin?
) : CalendarAnalyticsSink {
    override var artistId: String = data.artistIdValue
    override var artistName: String = data.artistNameValue
    override var eventId: String = data.id
    /**
     * Recent and live events always get the full date; upcoming events get the short form only
     * when DateFormatter.usesShortDate accepts the start date.
     */
    override var title: String = data.let {
        DurationFormatter.joinParts(
            when {
                it.isRecent -> DateFormatter.formatDate(it.startDate)
                it.isLive -> DateFormatter.formatDate(it.startDate)
                else -> when {
                    DateFormatter.usesShortDate(it.startDate) -> DateFormatter.formatShortDate(it.startDate)
                    else -> DateFormatter.formatDate(it.startDate)
                }
            },
            it.venue
        )
    }
    /**
     * Uses the same rule as the date part of the title, so both pick the same format for a given
     * start date.
     */
    override var date: String = data.let {
        when {
            it.isRecent -> DateFormatter.formatDate(data.startDate)
            it.isLive -> DateFormatter.formatDate(data.startDate)
            else -> when {
                DateFormatter.usesShortDate(it.startDate) -> DateFormatter.formatShortDate(it.startDate)
                else -> DateFormatter.formatDate(it.startDate)
            }
        }
    }
    /**
     * Pay-per-view splits on preorder status, with preordered giving Paid and otherwise PPV;
     * Unsupported streams are also reported as PPV.
     */
    override var accessType: LivestreamCategory? = when (data.type) {
        StreamType.Exclusive -> LivestreamCategory.Exclusive
        StreamType.PayPerView -> if (data.isPreordered) LivestreamCategory.Paid else LivestreamCategory.PPV
        StreamType.FreeVideo -> LivestreamCategory.FreeVideo
        StreamType.FreeAudio -> LivestreamCategory.FreeAudio
        StreamType.Unsupported -> LivestreamCategory.PPV
    }
    /**
     * isRecent is checked before isLive, so data flagged as both is reported as Recent; data
     * flagged as neither is Upcoming.
     */
    override var type: LivestreamType? = data.let {
        when {
            it.isRecent -> LivestreamType.Recent
            it.isLive -> LivestreamType.Live
            else -> LivestreamType.Upcoming
        }
    }
}
