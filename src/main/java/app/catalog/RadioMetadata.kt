/*
 * Data class that maps a radio track's show and venue fields onto the ContainerEvent and
 * ContentInfo properties. It exposes its integer ids as strings and fullImageUrl as imageUrl.
 */
package app.catalog

import app.media.metadata.ContainerEvent
import app.util5.DateFormatter
import java.util.Date

data class RadioMetadata(
    override val artistName: String,
    override val title: String,
    override val venueName: String,
    override val venueCity: String,
    override val venueState: String,
    val performanceDate: Date?,
    val eventDetails: String,
    val fullImageUrl: String?,
    val showId: Int,
    val trackId: Int,
    val durationInMs: Long,
    val lastModifiedInMs: Long
) : ContainerEvent, ContentInfo {
    override val containerTitle: String
        get() = eventDetails

    /**
     * Uses the formatted performance date when one is set, otherwise the event details, which also
     * serve as containerTitle.
     */
    override val containerSubtitle: String
        get() = performanceDate?.let { DateFormatter.format(it) } ?: eventDetails

    override val containerId: String
        get() = showId.toString()

    override val itemUrl: String?
        get() = null

    override val date: Date?
        get() = performanceDate

    // Duration in whole seconds; non-positive durations count as zero.
    override val duration: Int
        get() = if (durationInMs > 0) (durationInMs / 1000).toInt() else 0

    /**
     * The track id, so id identifies the track while containerId identifies the show.
     */
    override val id: String
        get() = trackId.toString()

    override val imageUrl: String?
        get() = fullImageUrl
}
