package app.playback.model

import app.playback5.MediaPlaybackState

data class FinishPlaybackState(
    val mediaPlaybackState: MediaPlaybackState,
    val previousMediaPlaybackState: MediaPlaybackState?,
    val finishPlaybackReason: FinishPlaybackReason
) {

    /** True when a container change happened once the item had reached its full duration. */
    val isFinishedAtDuration: Boolean
        get() {
            // A null duration never counts as finished; a position equal to the duration does, so
            // an item stopping exactly at its end qualifies.
            val duration = mediaPlaybackState.media.duration
            return finishPlaybackReason == FinishPlaybackReason.ContainerChange
                    && duration != null
                    && duration <= mediaPlaybackState.playbackState.position
        }

}
