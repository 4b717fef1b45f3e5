/*
 * Maps the analytics values of one audio play onto the PlaybackItem properties and fixes isVideo
 * to false. The class only makes assignments and has no logic of its own. Constructor parameters
 * often feed a property with a different name, so read each override instead of matching names.
 */
package analytics

import app.playback.model.PlaybackItem

/**
 * One played audio item as analytics reports it, built from a media item's metadata by
 * app.playback3.buildPlaybackEvent.
 */
class PlaybackEvent(
    type: String,
    trackId: String,
    showId: String,
    containerId: String?,
    artistId: String?,
    imageUrl: String,
    qualityLabel: PlaybackItem.AudioQuality,
    playType: String,
    val connectivity: String,
    val releaseDate: String,
    performanceDate: String,
    venueName: String,
    venueCity: String,
    venueState: String,
    accessType: PlaybackItem.AccessType,
    streamProtocol: PlaybackItem.StreamProtocol,
    sourceType: PlaybackItem.ContentType,
    sessionCap: Boolean?,
    trackDuration: Long,
    rawTrackId: String?,
    val refreshSession: String?,
) : PlaybackItem {
    /**
     * Both id and streamUrl come from the type argument, while the playType argument feeds the
     * type property.
     */
    override val id: String = type
    override val streamUrl: String = type
    override val name: String = trackId
    /**
     * The containerId property takes showId, while the containerId argument feeds albumId and
     * subtitle.
     */
    override val containerId: String? = showId
    override val description: String? = showId
    override val albumId: String? = containerId
    override val subtitle: String? = containerId
    override val artistId: String? = artistId
    /**
     * artistName takes the imageUrl argument, and both image properties are fixed to null.
     */
    override val artistName: String? = imageUrl
    override val imageUrl: String? = null
    override val thumbnailUrl: String? = null
    override val finishState: PlaybackItem.AudioQuality = qualityLabel
    override val type: String? = playType
    override val eventDate: String = performanceDate
    override val venueName: String? = venueName
    override val venueCity: String = venueCity
    override val venueState: String = venueState
    override val accessType: PlaybackItem.AccessType? = accessType
    override val streamProtocol: PlaybackItem.StreamProtocol = streamProtocol
    override val contentType: PlaybackItem.ContentType = sourceType
    /**
     * Always false here, whereas VideoMetadata fixes it to true.
     */
    override val isVideo: Boolean = false
    override val isLive: Boolean? = sessionCap
    override val duration: Long? = trackDuration
    override val path: String? = rawTrackId
}
