/*
 * Turns a PlaybackItem into a PlaybackEvents2.UserContentPlayed record for analytics.
 * toPlaybackEvent copies the item's plain fields and sends four of its enum fields through the
 * mappers below: content type to subtype, access type to business model, audio quality to quality,
 * and stream protocol to streaming type. Each mapper is a when expression with no else branch, so
 * a new constant in one of those PlaybackItem enums fails compilation until it is mapped here. The
 * file keeps no state and has no call-order needs.
 */
@file:JvmName("PlaybackEnumMapper")

package app.analytics5

import app.playback.model.PlaybackItem

/**
 * Access type is the only nullable input among the mappers. A missing access type is reported as
 * the Unknown business model instead of failing.
 */
private fun mapAccessType(accessType: PlaybackItem.AccessType?): PlaybackEvents2.UserContentPlayed.BusinessModel =
    when (accessType) {
        PlaybackItem.AccessType.Subscription -> PlaybackEvents2.UserContentPlayed.BusinessModel.Subscription
        PlaybackItem.AccessType.Purchased -> PlaybackEvents2.UserContentPlayed.BusinessModel.Purchased
        PlaybackItem.AccessType.Free -> PlaybackEvents2.UserContentPlayed.BusinessModel.Free
        null -> PlaybackEvents2.UserContentPlayed.BusinessModel.Unknown
    }

/**
 * toPlaybackEvent calls this with item.finishState, so the reported quality is that field's value.
 * Each branch maps to the quality of the same name, including the combined HD and 4K Sony 360
 * cases.
 */
private fun mapQuality(quality: PlaybackItem.AudioQuality): PlaybackEvents2.UserContentPlayed.Quality =
    when (quality) {
        PlaybackItem.AudioQuality.Lossless -> PlaybackEvents2.UserContentPlayed.Quality.Lossless
        PlaybackItem.AudioQuality.Mqa -> PlaybackEvents2.UserContentPlayed.Quality.Mqa
        PlaybackItem.AudioQuality.Sony360 -> PlaybackEvents2.UserContentPlayed.Quality.Sony360
        PlaybackItem.AudioQuality.Lossy -> PlaybackEvents2.UserContentPlayed.Quality.Lossy
        PlaybackItem.AudioQuality.Sd -> PlaybackEvents2.UserContentPlayed.Quality.Sd
        PlaybackItem.AudioQuality.Hd -> PlaybackEvents2.UserContentPlayed.Quality.Hd
        PlaybackItem.AudioQuality.Resolution4k -> PlaybackEvents2.UserContentPlayed.Quality.Resolution4k
        PlaybackItem.AudioQuality.HdSony360 -> PlaybackEvents2.UserContentPlayed.Quality.HdSony360
        PlaybackItem.AudioQuality.Resolution4kSony360 ->
            PlaybackEvents2.UserContentPlayed.Quality.Resolution4kSony360
        PlaybackItem.AudioQuality.Unknown -> PlaybackEvents2.UserContentPlayed.Quality.Unknown
    }

/**
 * Each protocol maps to the streaming type of the same name. Unknown passes through, so
 * unrecognised streams still produce a value.
 */
private fun mapStreamFormat(format: PlaybackItem.StreamProtocol): PlaybackEvents2.UserContentPlayed.StreamingType =
    when (format) {
        PlaybackItem.StreamProtocol.Progressive -> PlaybackEvents2.UserContentPlayed.StreamingType.Progressive
        PlaybackItem.StreamProtocol.Hls -> PlaybackEvents2.UserContentPlayed.StreamingType.Hls
        PlaybackItem.StreamProtocol.Dash -> PlaybackEvents2.UserContentPlayed.StreamingType.Dash
        PlaybackItem.StreamProtocol.Unknown -> PlaybackEvents2.UserContentPlayed.StreamingType.Unknown
    }

/**
 * This mapper is public, unlike the other three, so code outside this file can compute the same
 * subtype that toPlaybackEvent sends.
 */
fun mapContentType(type: PlaybackItem.ContentType): PlaybackEvents2.UserContentPlayed.ContentSubtype =
    when (type) {
        PlaybackItem.ContentType.Unknown -> PlaybackEvents2.UserContentPlayed.ContentSubtype.Unknown
        PlaybackItem.ContentType.Show -> PlaybackEvents2.UserContentPlayed.ContentSubtype.Show
        PlaybackItem.ContentType.Album -> PlaybackEvents2.UserContentPlayed.ContentSubtype.Album
        PlaybackItem.ContentType.Single -> PlaybackEvents2.UserContentPlayed.ContentSubtype.Single
        PlaybackItem.ContentType.Playlist -> PlaybackEvents2.UserContentPlayed.ContentSubtype.Playlist
        PlaybackItem.ContentType.Radio -> PlaybackEvents2.UserContentPlayed.ContentSubtype.Radio
        // Only SVOD and NugsTV differ in casing from their subtypes; every other branch maps to an
        // identically named subtype.
        PlaybackItem.ContentType.SVOD -> PlaybackEvents2.UserContentPlayed.ContentSubtype.Svod
        PlaybackItem.ContentType.NugsTV -> PlaybackEvents2.UserContentPlayed.ContentSubtype.NugsTv
        PlaybackItem.ContentType.Exclusive -> PlaybackEvents2.UserContentPlayed.ContentSubtype.Exclusive
        PlaybackItem.ContentType.Livestream -> PlaybackEvents2.UserContentPlayed.ContentSubtype.Livestream
    }

/**
 * The top-level content type comes from the caller, while the subtype is derived from the item.
 * duration is the argument rather than an item field. A null artist name is sent as
 * an empty string; other nullable fields pass through as they are.
 */
fun toPlaybackEvent(
    item: PlaybackItem,
    contentType: PlaybackEvents2.UserContentPlayed.ContentType,
    duration: Double,
    metadata: PlaybackEvents2.Metadata
): PlaybackEvents2.UserContentPlayed =
    PlaybackEvents2.UserContentPlayed(
        contentType = contentType,
        subtype = mapContentType(item.contentType),
        artistName = item.artistName.orEmpty(),
        artistId = item.artistId,
        showName = item.subtitle.orEmpty(),
        showId = item.containerId.orEmpty(),
        performanceDate = item.eventDate,
        publishDate = null,
        venue = item.venueName,
        city = item.venueCity,
        state = item.venueState,
        businessModel = mapAccessType(item.accessType),
        trackName = item.name,
        trackId = item.id,
        quality = mapQuality(item.finishState),
        streamingType = mapStreamFormat(item.streamProtocol),
        duration = duration,
        isLive = item.isLive,
        path = item.path,
        videoStartedFrom = null,
        metadata = metadata,
        addedVia = null,
        livestreamType = null
    )
