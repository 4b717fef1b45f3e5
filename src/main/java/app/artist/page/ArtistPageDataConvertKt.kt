/*
 * Builds artist-page livestream entries from LivestreamData, marking only FreeAudio streams as
 * audio. withTrackState then adds a track state to an entry, so it relies on streamType already
 * being set by fromTrack.
 */
package app.artist.page

import app.artist.livestream.ArtistPageLiveStreamData
import app.artist.livestream.StreamType
import app.livestream.LivestreamData
import track.state.TrackState
import track.state.TrackStateProvider

fun fromTrack(livestream: LivestreamData): ArtistPageLiveStreamData {
    val type = when(livestream.typeValue) {
        LivestreamData.StreamType.FreeAudio -> StreamType.Audio
        else -> StreamType.Video
    }

    return ArtistPageLiveStreamData(
        streamType = type,
        livestreamData = livestream,
    )
}

suspend fun ArtistPageLiveStreamData.withTrackState(trackStateProvider: TrackStateProvider): ArtistPageLiveStreamData {
    // Only audio streams ask the provider, keyed by the livestream id; video streams get
    // TrackState.None without a lookup.
    val state = when (streamType) {
        StreamType.Audio -> trackStateProvider.getReleaseTrackStateOnMain(livestreamData.idValue)
        else -> TrackState.None
    }

    return copy(
        trackState = state
    )
}
