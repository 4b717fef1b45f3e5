/*
 * Maps a video's show, artist, venue and stream details onto PlaybackItem, with isVideo fixed to
 * true and no duration. Only direct assignments and empty-string fallbacks run here.
 */
package analytics

import app.playback.model.PlaybackItem

/**
 * What a video playback report says about the video: its show, artist, venue and date, quality,
 * stream and access type.
 */
class VideoMetadata(
    artistImageUrl: String,
    artistId: String?,
    showId: String?,
    showName: String,
    artistName: String,
    videoTitle: String?,
    videoQuality: PlaybackItem.AudioQuality,
    mediaType: String,
    val dateCreatedText: String,
    performanceDateText: String,
    venueNameText: String,
    venueCityText: String,
    venueStateText: String,
    accessType: PlaybackItem.AccessType,
    streamProtocol: PlaybackItem.StreamProtocol,
    contentType: PlaybackItem.ContentType,
    isLiveWebcast: Boolean,
    pathText: String,
    val pathLabel: String,
    val label: String?,
    val livestreamType: String?,
) : PlaybackItem {
    /**
     * A null showId or videoTitle becomes "" for the non-null id and name, while containerId and
     * albumId keep the null.
     */
    override val id: String = showId.orEmpty()
    override val name: String = videoTitle.orEmpty()
    override val containerId: String? = showId
    override val albumId: String? = showId
    /**
     * subtitle and description both carry the show name.
     */
    override val subtitle: String? = showName
    override val description: String? = showName
    override val artistId: String? = artistId
    override val artistName: String? = artistName
    /**
     * Both image properties take the artist image URL.
     */
    override val imageUrl: String? = artistImageUrl
    override val thumbnailUrl: String? = artistImageUrl
    /**
     * streamUrl is always empty here, because no URL is taken from the arguments.
     */
    override val streamUrl: String = ""
    override val finishState: PlaybackItem.AudioQuality = videoQuality
    override val type: String? = mediaType
    override val eventDate: String = performanceDateText
    override val venueName: String? = venueNameText
    override val venueCity: String = venueCityText
    override val venueState: String = venueStateText
    override val accessType: PlaybackItem.AccessType? = accessType
    override val streamProtocol: PlaybackItem.StreamProtocol = streamProtocol
    override val contentType: PlaybackItem.ContentType = contentType
    override val isVideo: Boolean = true
    /**
     * isLive copies the non-null isLiveWebcast flag, so it is never null here even though the
     * property type allows null.
     */
    override val isLive: Boolean? = isLiveWebcast
    override val duration: Long? = null
    override val path: String? = pathText
}
