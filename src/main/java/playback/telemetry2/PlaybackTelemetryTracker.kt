/*
 * Telemetry contract: start supplies session inputs, processState feeds playback events, and reset
 * discards both.
 */
package playback.telemetry2

import app.playback.telemetry.PlaybackState
import playback.event.PlaybackStartedEvent
import playback.extra.PlaybackExtra

interface PlaybackTelemetryTracker {

    fun processState(state: PlaybackEvent)

    fun start(session: () -> PlaybackStartedEvent?, extra: List<PlaybackExtra>?, state: PlaybackState)

    fun reset()

}
