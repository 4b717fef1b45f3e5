package track.state

/**
 * Produced by TrackStateProvider and drawn by TrackStateViewHolderHelper.
 */
enum class TrackState {
    None, // This track is was played, other track is playing, or this is not the currently playing track
    Loading, // This track is loading/buffering
    Paused, // This track is paused
    Playing // This track is playing
}
