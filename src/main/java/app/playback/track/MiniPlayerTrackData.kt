package app.playback.track

/**
 * Title and subtitle shown on one page of the mini player.
 */
data class MiniPlayerTrackData(
    val title: String,
    val subtitle: String
)
