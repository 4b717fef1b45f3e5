/*
 * Extends MediaItem2 with artist, start date, venue and info fields, plus show, album and
 * subscription-program flags.
 */
package app.media.metadata

import java.util.Date

interface EventItem : MediaItem2 {
    val artistId: String?
    val startDate: Date?
    val venueName: String?
    val info: String?
    val venueCity: String?
    val venueState: String?
    fun isShow(): Boolean
    fun isAlbum(): Boolean
    val isInSubscriptionProgram: Boolean
}
