/*
 * Converts audio formats, quality levels, access levels and queue item types into metadata-key and
 * playback-item enums, and builds a PlaybackEvent from a MediaMetadata. buildPlaybackEvent reads
 * fields from the metadata and converts some of them with toAccessType and toSourceType, while the
 * caller supplies the quality label, for example from toQualityLabel. The functions keep no shared
 * state.
 */
package app.playback3

import analytics.PlaybackEvent
import app.playback.model.PlaybackItem
import app.util5.DateFormatter
import app.util5.MetadataKeys
import app.util5.capitalizeWords
import app.util5.removeQuotes
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Format
import queue.QueueItem
import queue.QueueItemType
import quality.AudioQuality

/**
 * Only the raw, ALAC and FLAC sample MIME types give HIFI. A null MIME type or any other value,
 * such as "audio/mp4a-latm", gives LOW, so MQA and SONY360 never come from this function.
 */
private fun Format.resolveQuality(): MetadataKeys.AudioQuality {
    val mime = this.sampleMimeType
    if (mime == null) return MetadataKeys.AudioQuality.LOW
    if (mime == "audio/raw") return MetadataKeys.AudioQuality.HIFI
    if (mime == "audio/alac") return MetadataKeys.AudioQuality.HIFI
    if (mime == "audio/flac") return MetadataKeys.AudioQuality.HIFI
    return MetadataKeys.AudioQuality.LOW
}

/**
 * Returns true only for the three MIME types that resolveQuality maps to HIFI.
 */
fun Format.isHighFidelity(): Boolean {
    return resolveQuality() == MetadataKeys.AudioQuality.HIFI
}

/**
 * REGULAR is the only constant that maps to a differently named tier, LOW. The when has no else
 * branch, so any new AudioQuality constant must be mapped here before the code compiles.
 */
fun AudioQuality.toQualityTier(): MetadataKeys.AudioQuality = when (this) {
    AudioQuality.REGULAR -> MetadataKeys.AudioQuality.LOW
    AudioQuality.HIFI    -> MetadataKeys.AudioQuality.HIFI
    AudioQuality.MQA     -> MetadataKeys.AudioQuality.MQA
    AudioQuality.SONY360 -> MetadataKeys.AudioQuality.SONY360
}

fun AudioQuality.toQualityLabel(): PlaybackItem.AudioQuality = when (this) {
    AudioQuality.REGULAR -> PlaybackItem.AudioQuality.Lossy
    AudioQuality.HIFI    -> PlaybackItem.AudioQuality.Lossless
    AudioQuality.MQA     -> PlaybackItem.AudioQuality.Mqa
    AudioQuality.SONY360 -> PlaybackItem.AudioQuality.Sony360
}

fun QueueItem.AccessLevel.toAccessType(): PlaybackItem.AccessType = when (this) {
    QueueItem.AccessLevel.Subscription -> PlaybackItem.AccessType.Subscription
    QueueItem.AccessLevel.Purchased    -> PlaybackItem.AccessType.Purchased
    QueueItem.AccessLevel.Free         -> PlaybackItem.AccessType.Free
}

/**
 * Six types map one to one. Any other QueueItemType goes through the else branch and is reported
 * as Unknown, so adding a new type still compiles.
 */
private fun QueueItemType.toSourceType(): PlaybackItem.ContentType = when (this) {
    QueueItemType.LIVE_AUDIO -> PlaybackItem.ContentType.Livestream
    QueueItemType.ALBUM      -> PlaybackItem.ContentType.Album
    QueueItemType.SHOW       -> PlaybackItem.ContentType.Show
    QueueItemType.PLAYLIST   -> PlaybackItem.ContentType.Playlist
    QueueItemType.RADIO      -> PlaybackItem.ContentType.Radio
    QueueItemType.TRACK      -> PlaybackItem.ContentType.Single
    else                     -> PlaybackItem.ContentType.Unknown
}

fun MediaMetadata.buildPlaybackEvent(
    eventType: String,
    quality: PlaybackItem.AudioQuality,
): PlaybackEvent {
    // Radio items get their value unquoted and capitalized
    val photoUrl = when (isRadio()) {
        // The string template turns the artist value into a String for imageUrl.
        false -> "${artist}"
        true  -> "${artist}".removeQuotes().capitalizeWords()
    }

    // trackId comes from the title, or an empty string if it is null. showId takes
    // getContainerId() and containerId takes getShowName(). connectivity is always "none" and
    // sessionCap is always null.
    return PlaybackEvent(
        type = eventType,
        trackId = title?.toString() ?: "",
        showId = getContainerId(),
        containerId = getShowName(),
        artistId = getArtistId(),
        imageUrl = photoUrl,
        qualityLabel = quality,
        playType = if (isOffline()) "offline" else "online",
        connectivity = "none",
        releaseDate = DateFormatter.format(getDateCreated()),
        performanceDate = DateFormatter.format(getPerformanceDate()),
        venueName = getVenueName() ?: "",
        venueCity = getVenueCity() ?: "",
        venueState = getVenueState() ?: "",
        accessType = getBusinessModel().toAccessType(),
        streamProtocol = if (isHls()) PlaybackItem.StreamProtocol.Hls else PlaybackItem.StreamProtocol.Progressive,
        sourceType = getContainerType().toSourceType(),
        sessionCap = null,
        trackDuration = getDuration(),
        rawTrackId = getPath(),
        refreshSession = getAddedVia(),
    )
}
