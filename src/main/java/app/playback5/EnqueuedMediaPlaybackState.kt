/*
 * Pairs an accepted state with its predecessor and derives the two tests that steer the processor.
 */
package app.playback5

data class EnqueuedMediaPlaybackState(val mediaPlaybackState: MediaPlaybackState,
                                      val previousPlaybackState: MediaPlaybackState?) {

    val isEndOfMedia get(): Boolean {
        val dur = mediaPlaybackState.media.duration
        return dur != null && dur > 0 && dur <= (mediaPlaybackState.playbackState.position)
    }

    /**
     * True when there is no previous state, the state constant differs, or the stream URL differs.
     */
    val isTrackOrPositionChanged : Boolean get() {
        val isSameTrack = previousPlaybackState?.media?.streamUrl != mediaPlaybackState.media.streamUrl
        return previousPlaybackState?.playbackState?.state != mediaPlaybackState.playbackState.state || isSameTrack
    }
}
