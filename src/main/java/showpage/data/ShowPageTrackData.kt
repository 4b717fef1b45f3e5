/*
 * Track row item. trackInfo, headerTitle and isHeaderFirst are var, so mutating them changes
 * equals and hashCode.
 */
package showpage.data

import app.catalog.Track
import app.download.DownloadStatus
import track.state.TrackState

data class ShowPageTrackData(
    val track : Track,
    var trackInfo : DownloadStatus,
    var headerTitle : String?,
    var isHeaderFirst : Boolean = false,
    val isAvailable : Boolean,
    val trackState : TrackState
) : Item
