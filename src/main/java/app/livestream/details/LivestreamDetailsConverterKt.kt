/*
 * Builds LivestreamDetailsPreloadData from four sources: catalog LiveStreamEvent, browse
 * EventData, home-section LiveAudioStreamData and LivestreamData. Each builder fills the same
 * positional constructor, so arguments must stay in its order. Missing text becomes an empty
 * string and a missing start date becomes the current time. The venue is joined from its parts
 * with DurationFormatter.joinParts.
 */
package app.livestream.details

import app.browse2.EventData
import app.catalog.LiveStreamEvent
import app.home.section2.LiveAudioStreamData
import app.livestream.LivestreamData
import app.util5.DurationFormatter
import video.player.ViewLocation
import java.util.Date

/**
 * Webcast start and end take priority over the event's own dates, and the recent flag is always
 * false. The stream type is the first match in order. So a free-audio call for a free webcast
 * gives FreeAudio, and a free webcast that is also subscription-only gives FreeVideo.
 */
fun LiveStreamEvent.fromEventData(
    location: ViewLocation,
    isFreeAudio: Boolean,
    isPreordered: Boolean = false,
): LivestreamDetailsPreloadData = LivestreamDetailsPreloadData(
    id,
    skuId,
    absoluteImageUrl ?: "",
    isPreordered,
    artistId ?: "",
    artistName ?: "",
    DurationFormatter.joinParts(venueName, venueCity, venueState),
    webcastEventStart ?: startDate ?: Date(),
    webcastEventEnd ?: endDate,
    isWebcastLive,
    false,
    when {
        isFreeAudio -> LivestreamData.StreamType.FreeAudio
        isFreeWebcast -> LivestreamData.StreamType.FreeVideo
        isSubscriptionStreamOnly -> LivestreamData.StreamType.Exclusive
        else -> LivestreamData.StreamType.PayPerView
    },
    location,
    null,
    containerUrl,
    freeWebcastNotes,
)

/**
 * This is the only builder that forwards isRecent and the stash item id. The venue label falls
 * back to venueName plus venueLocation when the webcast and stash join comes out blank.
 */
fun fromShowData(
    show: EventData,
    location: ViewLocation,
): LivestreamDetailsPreloadData = with(show) {
    return@with LivestreamDetailsPreloadData(
        id,
        skuId,
        imageUrl ?: "",
        isPreordered,
        artistId ?: "",
        artistName ?: "",
        // Webcast venue first, then the stash item's release venue, then the show's own venue fields
        DurationFormatter.joinParts(
            show.webcast?.venueName ?: show.stashItem?.product?.getReleaseExtra()?.name,
            show.webcast?.venueCity ?: show.stashItem?.product?.getReleaseExtra()?.city,
            show.webcast?.venueState ?: show.stashItem?.product?.getReleaseExtra()?.state,
        ).ifBlank { null } ?: DurationFormatter.joinParts(venueName, venueLocation),
        startDate ?: Date(),
        endDate,
        isLive,
        isRecent,
        type,
        location,
        stashItem?.id,
        url,
        null,
    )
}

/**
 * Home live-audio items are always FreeAudio, opened from WatchMain, never preordered or recent,
 * and carry nulls in the last three slots.
 */
fun fromLivestreamItem(stream: LiveAudioStreamData): LivestreamDetailsPreloadData {
    return LivestreamDetailsPreloadData(
        stream.id,
        stream.streamParams.skuId,
        stream.streamParams.coverUrl,
        false,
        stream.artistId,
        stream.artistName,
        stream.venue,
        stream.startTimestamp,
        stream.endTimestamp,
        stream.isLive,
        false,
        LivestreamData.StreamType.FreeAudio,
        ViewLocation.WatchMain,
        null,
        null,
        null,
    )
}

fun fromPlaylistItem(
    livestream: LivestreamData,
    location: ViewLocation,
): LivestreamDetailsPreloadData = with(livestream) {
    return@with LivestreamDetailsPreloadData(
        idValue,
        skuIdValue,
        secondaryArtworkUrlValue,
        isPreorderedValue,
        artistIdValue,
        artistNameValue,
        DurationFormatter.joinParts(
            venueNameValue,
            venueCityValue,
            venueStateValue,
        ),
        startDateValue ?: Date(),
        endDateValue,
        isLiveValue,
        isOnSale,
        typeValue,
        location,
        null,
        freeVideoUrlValue,
        notesValue,
    )
}
