/*
 * One playlist row: its track, position, playback state, download status and lock and share flags;
 * isSpecialTrack is true only for download status 8.
 */
package app.playlist.di

import app.catalog.Track
import app.download.DownloadStatus
import track.state.TrackState

data class PlaylistTrackData(
    val index: Int,
    val track: Track,
    val trackState: TrackState,
    val trackInfo: DownloadStatus,
    val isLocked: Boolean,
    val isShared: Boolean,
) {
    val isSpecialTrack: Boolean
        get() = trackInfo.status == 8
}
