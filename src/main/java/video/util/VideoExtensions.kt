/*
 * Small conversion helpers for video playback, chiefly turning an ExoPlayer MediaItem into a
 * VideoMetadata analytics record. That conversion reads fields through extension getters on
 * MediaMetadata and its extras bundle, then derives composite values such as a venue line, a
 * navigation path, the stream protocol and a content category. The remaining functions supply
 * media-type and stream-type lookups and normalize chapter lists.
 */
package video.util

import android.net.Uri
import app.playback3.getArtistId
import app.playback3.getBusinessModel
import app.playback3.getContainerId
import app.playback3.getDateCreated
import app.playback3.getPathData
import app.playback3.getPerformanceDate
import app.playback3.getVenueCity
import app.playback3.getVenueName
import app.playback3.getVenueState
import app.playback3.getVideoQuality
import app.playback3.isAvailableForSubs
import app.playback3.isLiveWebcast
import app.playback3.isNugsTv
import app.playback3.isWebcast
import app.playback3.toAccessType
import app.util5.DurationFormatter
import app.util5.DateFormatter.formatDate
import com.google.android.exoplayer2.MediaItem
import analytics.VideoMetadata
import com.google.android.exoplayer2.util.Util as MediaUtils
import playback.telemetry2.StreamType
import app.playback.model.PlaybackItem.ContentType
import app.playback.model.PlaybackItem.StreamProtocol
import video.player.ViewLocation
import video.player2.VideoChapter

/**
 * For a non-null URI this delegates to ExoPlayer's content-type inference, which inspects the URI
 * path.
 */
fun getUriMediaType(uri: Uri?): Int {
    return if (uri != null) {
        MediaUtils.inferContentType(uri)
    } else 4 // fallback type when there is no uri
}

/**
 * Maps the two handled stream types to their analytics strings; any other type yields null.
 */
fun streamTypeName(type: StreamType): String? {
    return when (type) {
        StreamType.Livestream -> "livestream"
        StreamType.VideoOnDemand -> "videoOnDemand"
        else -> null
    }
}

/**
 * Mutates the receiver in place and returns it; an empty list stays empty and a list whose first
 * chapter starts at 0 is unchanged. Example: chapters starting at 30000 and 90000 gain a leading
 * untitled chapter at 0, giving three entries.
 */
fun MutableList<VideoChapter>.prependEmptyItemIfNeeded(): List<VideoChapter> {
    if (firstOrNull()?.startTime != 0L && isNotEmpty()) {
        add(0, VideoChapter(title = "", startTime = 0L))
    }
    return this
}

fun MediaItem.toVideoMetadata(
    artistImageUrl: String = ""
) : VideoMetadata? {
    val mediaMetadata = this.mediaMetadata
    // Items matching this metadata flag produce no analytics record at all.
    if (mediaMetadata.isNugsTv()) {
        return null
    }

    val containerId = mediaMetadata.getContainerId()
    // Null date or venue parts are dropped before joining, so a missing city just shortens the
    // line.
    val containerName = DurationFormatter.joinParts(
        listOfNotNull(
            formatDate(mediaMetadata.getPerformanceDate()),
            mediaMetadata.getVenueName(),
            mediaMetadata.getVenueCity(),
            mediaMetadata.getVenueState()
        )
    )
    val artistId = mediaMetadata.getArtistId()
    val videoTitle = mediaMetadata.title?.toString()
    val videoQuality = mediaMetadata.getVideoQuality()

    // tabName followed by each present section, page and page-section name, separated by " - ";
    // tab Home, section Featured, no page, page-section Top gives "Home - Featured - Top". Without
    // path data the result is empty.
    val pathText = mediaMetadata.getPathData()?.let { data ->
        StringBuilder(data.tabName).apply {
            data.sectionName?.let { append(" - $it") }
            data.pageName?.let { append(" - $it") }
            data.pageSectionName?.let { append(" - $it") }
        }.toString()
    }.orEmpty()

    // Composed the same way as pathText from the same path data.
    val pathLabel = mediaMetadata.getPathData()?.let { data ->
        StringBuilder(data.tabName).apply {
            data.sectionName?.let { append(" - $it") }
            data.pageName?.let { append(" - $it") }
            data.pageSectionName?.let { append(" - $it") }
        }.toString()
    }.orEmpty()

    // Null when extras are absent or hold no ViewLocation under "videoOrigin".
    val label = mediaMetadata.extras
        ?.getParcelable<ViewLocation>("videoOrigin")?.label

    return VideoMetadata(
        artistImageUrl = artistImageUrl,
        artistId = artistId,
        showId = containerId,
        showName = containerName,
        artistName = "",
        videoTitle = videoTitle,
        videoQuality = videoQuality,
        mediaType = "video",
        dateCreatedText = formatDate(mediaMetadata.getDateCreated()),
        performanceDateText = formatDate(mediaMetadata.getPerformanceDate()),
        venueNameText = mediaMetadata.getVenueName().orEmpty(),
        venueCityText = mediaMetadata.getVenueCity().orEmpty(),
        venueStateText = mediaMetadata.getVenueState().orEmpty(),
        accessType = mediaMetadata.getBusinessModel().toAccessType(),
        streamProtocol = when (localConfiguration?.uri?.let { MediaUtils.inferContentType(it) }) {
            // A missing local configuration or URI makes the subject null, which falls to
            // Progressive along with any inferred type other than 0 or 2.
            0 -> StreamProtocol.Dash
            2 -> StreamProtocol.Hls
            else -> StreamProtocol.Progressive
        },
        contentType = when {
            // Order matters: a webcast available for subscriptions becomes Exclusive before the
            // plain webcast check applies, and non-webcasts are SVOD whatever their subscription
            // availability.
            mediaMetadata.isWebcast() && mediaMetadata.isAvailableForSubs() -> ContentType.Exclusive
            mediaMetadata.isWebcast() -> ContentType.Livestream
            else -> ContentType.SVOD
        },
        isLiveWebcast = mediaMetadata.isLiveWebcast(),
        pathText = pathText,
        pathLabel = pathLabel,
        label = label,
        livestreamType = mediaMetadata.extras?.getString("livestreamType")
    )
}
