package video.player2

import util.Item

/**
 * A show or album of the legacy catalog lists (videos, shows of a year), flattened for list rows;
 * [fullTitle] is the artist line and [hasVenue] is true for shows;
 * [isFree] marks a free webcast.
 */
data class Show(
    val id: String?,
    val artistId: String?,
    val fullTitle: String?,
    val date: String?,
    val venue: String?,
    val venueName: String?,
    val venueCity: String?,
    val venueState: String?,
    val artworkUrl: String?,
    val title: String?,
    val dateCreated: String?,
    val hasVenue: Boolean,
    val songCount: Int,
    val isSony360: Boolean,
    val isFree: Boolean
) : Item
