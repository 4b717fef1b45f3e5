/*
 * Drives one PlaybackTelemetryStatesProcessor per playback from PlaybackEvent inputs. start only
 * stores the session provider, extras and PlaybackState. The first Started or DurationReceived
 * event builds the processor, and Paused or RangePlaybackEnded events that arrive before then are
 * dropped. A Finished event releases the processor but keeps the inputs, so the next Started
 * builds a fresh one. reset clears the inputs as well, so start must run again first.
 */
package playback.telemetry2

import kotlinx.coroutines.CoroutineScope as AppCoroutineScope
import app.playback.storage.TelemetryDao
import app.playback.telemetry.PlaybackState
import app.playback.telemetry.PlaybackTelemetryStatesProcessor
import app.telemetry.uploader.TelemetryEventsUploader
import playback.event.PlaybackStartedEvent
import playback.extra.PlaybackExtra

internal class DefaultPlaybackTelemetryTracker(
    private val scope: AppCoroutineScope,
    private val repository: TelemetryDao,
    private val factory: TelemetryEventsUploader
) : PlaybackTelemetryTracker {

    /**
     * Stays null until createTracker succeeds; while it is null, the null-safe calls below make
     * events no-ops.
     */
    private var tracker: PlaybackTelemetryStatesProcessor? = null
    private var sessionProvider: (() -> PlaybackStartedEvent?)? = null
    private var extras: List<PlaybackExtra>? = null
    private var config: PlaybackState? = null

    override fun processState(state: PlaybackEvent) {
        when (state) {
            is PlaybackEvent.PlaybackDurationReceived ->  {
                if (tracker == null) createTracker()
                tracker?.seekTo(state.duration)
            }
            PlaybackEvent.PlaybackStarted -> {
                if (tracker == null) createTracker()
                tracker?.play()
            }
            PlaybackEvent.PlaybackPaused -> {
                tracker?.pause()
            }
            PlaybackEvent.PlaybackFinished -> {
                // The release is passed as a block to the processor's launchTask instead of being
                // run here.
                tracker?.launchTask { this@DefaultPlaybackTelemetryTracker.releaseTracker() }
            }
            is PlaybackEvent.RangePlaybackEnded -> {
                tracker?.seekRelative(state.position)
            }
        }
    }

    /**
     * Neither builds nor replaces a processor, so one that already exists keeps its original
     * inputs until it is released.
     */
    override fun start(session: () -> PlaybackStartedEvent?, extra: List<PlaybackExtra>?, state: PlaybackState) {
        sessionProvider = session
        extras = extra
        config = state
    }

    private fun createTracker() {
        // If the provider is unset or returns null, or no state was given, nothing is built. The
        // next Started or DurationReceived event tries again.
        val sessionValue = sessionProvider?.invoke() ?: return
        val stateValue = config ?: return

        tracker =  PlaybackTelemetryStatesProcessor(
            scope = scope,
            repository = repository,
            startEvent = sessionValue,
            chapters = extras,
            clock = stateValue,
            listener = factory
        )
    }

    override fun reset() {
        sessionProvider = null
        extras = null
        config = null
        releaseTracker()
    }

    private fun releaseTracker() {
        tracker?.stop()
        tracker = null
    }

}
