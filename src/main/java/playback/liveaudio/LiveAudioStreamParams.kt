/*
 * Holds the fields that live audio playback needs, which BrimeRexManager reads to fetch a stream
 * link and build player metadata. Each secondary constructor maps a different source model onto
 * them. Nullable source fields fall back to empty strings, so every property is non-null.
 * Depending on the source, dates arrive already formatted or are formatted here.
 */
package playback.liveaudio

import app.browse2.EventData
import app.livestream.LivestreamData
import app.livestream.details.LivestreamDetailsPreloadData
import app.util5.DateFormatter
import app.util5.DurationFormatter
import livestream2.LivestreamResponse

data class LiveAudioStreamParams(
    val id: String,
    val skuId: String,
    val artistId: String,
    val artistName: String,
    val containerTitle: String,
    val venue: String,
    val date: String,
    val coverUrl: String,
) {

    /**
     * containerTitle and venue get the same formatted name, city and state.
     */
    constructor(livestreamData: LivestreamData) : this(
        id = livestreamData.idValue,
        skuId = livestreamData.skuIdValue ?: "",
        artistId = livestreamData.artistIdValue,
        artistName = livestreamData.artistNameValue,
        containerTitle = DurationFormatter.formatVenue(
            livestreamData.venueNameValue,
            livestreamData.venueCityValue,
            livestreamData.venueStateValue
        ),
        venue = DurationFormatter.formatVenue(
            livestreamData.venueNameValue,
            livestreamData.venueCityValue,
            livestreamData.venueStateValue
        ),
        date = DateFormatter.formatDate(livestreamData.startDateValue),
        coverUrl = livestreamData.secondaryArtworkUrlValue,
    )

    /**
     * Every field is read from the response as shown; a missing release, SKU or audio URL becomes
     * an empty string.
     */
    constructor(response: LivestreamResponse) : this(
        id = response.release?.id ?: "",
        skuId = response.skuId ?: "",
        artistId = response.releaseTitle,
        artistName = response.releaseDescription,
        containerTitle = response.combinedName,
        venue = response.combinedName,
        date = DateFormatter.formatDate(response.startDateTime),
        coverUrl = response.audioUrl ?: "",
    )

    /**
     * Only containerTitle includes the location; venue keeps just the venue name, or an empty
     * string when that is null.
     */
    constructor(eventData: EventData) : this(
        id = eventData.id,
        skuId = eventData.skuId ?: "",
        artistId = eventData.artistId ?: "",
        artistName = eventData.artistName ?: "",
        containerTitle = DurationFormatter.formatVenue(
            eventData.venueName,
            eventData.venueLocation
        ),
        venue = eventData.venueName ?: "",
        date = eventData.formattedStartDate ?: "",
        coverUrl = eventData.imageUrl ?: "",
    )

    constructor(livestreamDetailsPreloadData: LivestreamDetailsPreloadData) : this(
        id = livestreamDetailsPreloadData.id,
        skuId = livestreamDetailsPreloadData.skuId ?: "",
        artistId = livestreamDetailsPreloadData.artistIdValue,
        artistName = livestreamDetailsPreloadData.artistNameValue,
        containerTitle = livestreamDetailsPreloadData.venue,
        venue = livestreamDetailsPreloadData.venue,
        date = when {
            // The branches are checked in order, so a recent or live stream always gets the long
            // date format, even when its date is also valid.
            livestreamDetailsPreloadData.isRecent -> DateFormatter.formatDateLong(
                livestreamDetailsPreloadData.startDate
            )

            livestreamDetailsPreloadData.isLive -> DateFormatter.formatDateLong(
                livestreamDetailsPreloadData.startDate
            )

            // A stream that is neither recent nor live gets the short format only when its date
            // passes isValidDate. Otherwise it falls back to the long format.
            DateFormatter.isValidDate(livestreamDetailsPreloadData.startDate) -> DateFormatter.formatDate(
                livestreamDetailsPreloadData.startDate
            )

            else -> DateFormatter.formatDateLong(livestreamDetailsPreloadData.startDate)
        },
        coverUrl = livestreamDetailsPreloadData.artworkUrlValue,
    )
}
