package app.analytics5

import app.playback.model.PlaybackItem

/**
 * A null access type is reported as Unknown, so items without access information still produce an
 * event.
 */
private fun mapAccessType(accessType: PlaybackItem.AccessType?): PlaybackEvents.UserContentPlayed.BusinessModel =
    when (accessType) {
        PlaybackItem.AccessType.Subscription -> PlaybackEvents.UserContentPlayed.BusinessModel.Subscription
        PlaybackItem.AccessType.Purchased -> PlaybackEvents.UserContentPlayed.BusinessModel.Purchased
        PlaybackItem.AccessType.Free -> PlaybackEvents.UserContentPlayed.BusinessModel.Free
        null -> PlaybackEvents.UserContentPlayed.BusinessModel.Unknown
    }

/**
 * The when has no else branch, so a new PlaybackItem.AudioQuality constant will not compile until
 * it is mapped here.
 */
private fun mapQuality(quality: PlaybackItem.AudioQuality): PlaybackEvents.UserContentPlayed.Quality =
    when (quality) {
        PlaybackItem.AudioQuality.Lossless -> PlaybackEvents.UserContentPlayed.Quality.Lossless
        PlaybackItem.AudioQuality.Mqa -> PlaybackEvents.UserContentPlayed.Quality.Mqa
        PlaybackItem.AudioQuality.Sony360 -> PlaybackEvents.UserContentPlayed.Quality.Sony360
        PlaybackItem.AudioQuality.Lossy -> PlaybackEvents.UserContentPlayed.Quality.Lossy
        PlaybackItem.AudioQuality.Sd -> PlaybackEvents.UserContentPlayed.Quality.Sd
        PlaybackItem.AudioQuality.Hd -> PlaybackEvents.UserContentPlayed.Quality.Hd
        PlaybackItem.AudioQuality.Resolution4k -> PlaybackEvents.UserContentPlayed.Quality.Resolution4k
        PlaybackItem.AudioQuality.HdSony360 -> PlaybackEvents.UserContentPlayed.Quality.HdSony360
        PlaybackItem.AudioQuality.Resolution4kSony360 ->
            PlaybackEvents.UserContentPlayed.Quality.Resolution4kSony360
        PlaybackItem.AudioQuality.Unknown -> PlaybackEvents.UserContentPlayed.Quality.Unknown
    }

/**
 * The when is exhaustive with no else branch, so a new StreamProtocol constant must be mapped here
 * before this compiles.
 */
private fun mapStreamFormat(format: PlaybackItem.StreamProtocol): PlaybackEvents.UserContentPlayed.StreamingType =
    when (format) {
        PlaybackItem.StreamProtocol.Progressive -> PlaybackEvents.UserContentPlayed.StreamingType.Progressive
        PlaybackItem.StreamProtocol.Hls -> PlaybackEvents.UserContentPlayed.StreamingType.Hls
        PlaybackItem.StreamProtocol.Dash -> PlaybackEvents.UserContentPlayed.StreamingType.Dash
        PlaybackItem.StreamProtocol.Unknown -> PlaybackEvents.UserContentPlayed.StreamingType.Unknown
    }

/**
 * Public and exhaustive: every PlaybackItem.ContentType needs a matching ContentSubtype, and a new
 * constant breaks compilation until one is added.
 */
fun mapContentType(type: PlaybackItem.ContentType): PlaybackEvents.UserContentPlayed.ContentSubtype =
    when (type) {
        PlaybackItem.ContentType.Unknown -> PlaybackEvents.UserContentPlayed.ContentSubtype.Unknown
        PlaybackItem.ContentType.Show -> PlaybackEvents.UserContentPlayed.ContentSubtype.Show
        PlaybackItem.ContentType.Album -> PlaybackEvents.UserContentPlayed.ContentSubtype.Album
        PlaybackItem.ContentType.Single -> PlaybackEvents.UserContentPlayed.ContentSubtype.Single
        PlaybackItem.ContentType.Playlist -> PlaybackEvents.UserContentPlayed.ContentSubtype.Playlist
        PlaybackItem.ContentType.Radio -> PlaybackEvents.UserContentPlayed.ContentSubtype.Radio
        PlaybackItem.ContentType.SVOD -> PlaybackEvents.UserContentPlayed.ContentSubtype.Svod
        PlaybackItem.ContentType.NugsTV -> PlaybackEvents.UserContentPlayed.ContentSubtype.NugsTv
        PlaybackItem.ContentType.Exclusive -> PlaybackEvents.UserContentPlayed.ContentSubtype.Exclusive
        PlaybackItem.ContentType.Livestream -> PlaybackEvents.UserContentPlayed.ContentSubtype.Livestream
    }

/**
 * The top-level content type comes from the caller, while the subtype is derived from the item.
 * trackLength takes the duration argument rather than an item field. A null artist name is sent as
 * an empty string; other nullable fields pass through as they are.
 */
fun toPlaybackEvent(
    item: PlaybackItem,
    contentType: PlaybackEvents.UserContentPlayed.ContentType,
    duration: Double,
    metadata: PlaybackEvents.PlaybackMetadata
): PlaybackEvents.UserContentPlayed =
    PlaybackEvents.UserContentPlayed(
        contentType = contentType,
        contentSubtype = mapContentType(item.contentType),
        contentCreator = item.artistName.orEmpty(),
        contentCreatorId = item.artistId,
        albumName = item.albumId.orEmpty(),
        albumId = item.description.orEmpty(),
        trackId = item.id,
        trackDuration = item.containerId,
        recordingSessionDate = item.eventDate,
        recordingCity = item.venueCity,
        recordingState = item.venueState,
        businessModel = mapAccessType(item.accessType),
        name = item.name,
        url = item.streamUrl,
        quality = mapQuality(item.finishState),
        streamingType = mapStreamFormat(item.streamProtocol),
        trackLength = duration,
        live = item.live,
        path = item.path,
        venueName = item.venueName,
        metadata = metadata,
        thumbnailUrl = item.thumbnailUrl,
        podcastSubtitle = item.subtitle
    )
