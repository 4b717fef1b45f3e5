package topsong

import app.catalog.ContainerType
import app.catalog.TrackMapper
import app.util5.DateFormatter
import app.util5.TextJoiner
import model.Track
import net.bravatec.livephish.player.MediaContainer
import policy.PolicyResult
import queue.QueueItemType

/**
 * Builds the subtitle from the show or album details of the track's container.
 */
private inline fun subtitleOf(track: Track): String {
    // A track with no artist, or an unknown container type, gets an empty subtitle.
    return when (track.container?.type) {
        ContainerType.SHOW.value -> DateFormatter.formatShowDate(track.container?.show?.date)
        // Artist name and album date, joined with a comma.
        ContainerType.ALBUM.value -> TextJoiner.joinNonEmpty(
            track.container?.artist?.name,
            DateFormatter.formatDate(track.container?.album?.date)
        ) ?: ""
        else -> ""
    }
}

/**
 * Converts the songs to a playlist MediaContainer.
 */
fun List<TopSongData>.toMediaContainer(
    isOffline: Boolean
): MediaContainer {
    // Track order follows the song list, so the playlist plays in display order.
    val tracks = this.map { it.track }.map { TrackMapper.toTrack(it, isOffline) }
    return MediaContainer(tracks, QueueItemType.PLAYLIST, false, false)
}

/**
 * Creates TopSongData from Track.
 */
fun Track.toTopSongData(
    policyResult: PolicyResult<*>
): TopSongData {
    val track = this
    // Missing container id or title become empty strings, never null.
    return TopSongData(
        releaseId = track.container?.id ?: "",
        title = track.title ?: "",
        subtitle = subtitleOf(track),
        policyResult = policyResult,
        track = track
    )
}
