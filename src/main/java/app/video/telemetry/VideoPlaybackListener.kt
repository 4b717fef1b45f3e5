/*
 * Turns player callbacks into telemetry events for VideoPlaybackTelemetryProcessor, and starts or
 * stops its session when asked. The playWhenReady field keeps the latest play-when-ready flag, so
 * reaching the ready state reports a start only if playback was requested. TV-channel content is
 * left out of duration reporting and session setup. A seek closes the current played range at the
 * position before the seek.
 */
package app.video.telemetry

import app.cast.session.CastSessionManager
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import app.playback3.isNugsTv as isTvChannel
import com.google.android.exoplayer2.Player.PositionInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Format
import logging.Logger
import playback.telemetry2.PlaybackEvent

class VideoPlaybackListener(
    private val telemetry: VideoPlaybackTelemetryProcessor,
    private val player: Player,
    private val entitlements: CastSessionManager
) : PlayerEventListener {
    /**
     * Set only in onPlayWhenReadyChanged and read when the state becomes ready, so it stays false
     * until that callback first fires.
     */
    private var playWhenReady: Boolean = false

    override fun onPlaybackParametersChanged(playbackParameters: Format) {
        super.onPlaybackParametersChanged(playbackParameters)
        val duration = player.getDuration()
        // Only non-negative durations are reported, and never for a timeline that the TV-channel
        // check flags.
        if (duration >= 0 && !player.getCurrentTimeline().isTvChannel()) {
            telemetry.sendEvent(PlaybackEvent.PlaybackDurationReceived(duration))
            Logger.log("Tracks info changed, duration: $duration")
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            // ready
            3 -> if (playWhenReady) {
                telemetry.sendEvent(PlaybackEvent.PlaybackStarted)
                Logger.log("Playback state changed: started")
            }
            // idle
            1 ->
                telemetry.sendEvent(PlaybackEvent.PlaybackPaused)
            // ended
            4 -> {
                telemetry.sendEvent(PlaybackEvent.PlaybackFinished)
                Logger.log("Playback state changed: ended")
            }
        }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        this.playWhenReady = playWhenReady
        // Paused is sent whenever play-when-ready turns off. Started is sent here only for a
        // dynamic current item; for other items, started comes from the ready state in
        // onPlaybackStateChanged.
        val playerEvent = fun() = when {
            playWhenReady && player.isCurrentMediaItemDynamic() -> PlaybackEvent.PlaybackStarted
            !playWhenReady -> PlaybackEvent.PlaybackPaused
            else -> null
        }.also { playbackEvent -> playbackEvent?.let(telemetry::sendEvent) }

        playerEvent().also { Logger.log("Play when ready: $playWhenReady") }
    }

    fun reportEnded() {
        telemetry.sendEvent(PlaybackEvent.PlaybackFinished)
    }

    @android.annotation.SuppressLint("DiscouragedApi")
    fun beginTracking(mediaItem: MediaItem) {
        // No session starts for a TV channel, while playback is suppressed, or while a cast
        // session is connected.
        if (!mediaItem.mediaMetadata.isTvChannel() && !player.isPlaybackSuppressed() && !entitlements.isConnected) {
            telemetry.startSession(mediaItem)
            Logger.log("Setting up with ${mediaItem.mediaMetadata.toBundle()}")
        }
    }

    fun endTracking() {
        telemetry.stopSession()
        Logger.log("Stopping VideoPlaybackTelemetry tracker")
    }

    override fun onPositionDiscontinuity(
        oldPosition: PositionInfo,
        newPosition: PositionInfo,
        reason: Int
    ) {
        super.onPositionDiscontinuity(oldPosition, newPosition, reason)
        // Only the seek reasons close the range, at the position before the seek; every other
        // discontinuity reason is ignored.
        when (reason) {
            // seek and seek adjustment
            1,
            2 -> {
                val seekStart = oldPosition.positionMs
                telemetry.sendEvent(PlaybackEvent.RangePlaybackEnded(seekStart))
                Logger.log("Seeking from $seekStart to ${newPosition.positionMs}")
            }
            else -> {}
        }
    }
}
