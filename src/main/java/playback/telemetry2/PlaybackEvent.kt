/*
 * Inputs to PlaybackTelemetryTracker.processState: two carry a Long value, and the other three are
 * singletons with no data.
 */
package playback.telemetry2

sealed class PlaybackEvent {

    data class PlaybackDurationReceived(
        val duration: Long
    ) : PlaybackEvent()

    object PlaybackFinished : PlaybackEvent()

    object PlaybackStarted : PlaybackEvent()

    object PlaybackPaused : PlaybackEvent()

    data class RangePlaybackEnded(
        val position: Long
    ) : PlaybackEvent()

}
