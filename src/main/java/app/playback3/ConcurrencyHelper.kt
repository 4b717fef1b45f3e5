/*
 * Wraps caller-supplied actions as PlaybackHandle objects that are registered with the
 * ConcurrentPlaybackWrapper, which can later activate or dismiss them. A handle counts as active
 * only while the player is playing. Dismissal logs an audio-play event and then halts playback,
 * and registerCallback returns the handle that unregisterCallback expects.
 */
package app.playback3

import app.analytics4.AnalyticsTracker
import app.analytics4.AnalyticsTracker2
import app.di5.ConcurrentPlaybackWrapper
import app.playback.model.PlaybackItem
import app.playback.ui.Player
import playback2.PlaybackHandle
import quality.AudioQuality
import quality.QualityManager

class ConcurrencyHelper(
    private val dispatcher: ConcurrentPlaybackWrapper,
    private val eventSink: AnalyticsTracker,
    private val player: Player,
    private val qualityProvider: QualityManager,
) {
    fun registerCallback(action: () -> Unit): PlaybackHandle {
        // apply registers the same instance it returns, so the caller holds exactly the object the
        // dispatcher knows.
        return ConcurrencyCallback(action).apply {
            dispatcher.register(this)
        }
    }

    fun unregisterCallback(handle: PlaybackHandle) {
        dispatcher.unregister(handle)
    }

    inner class ConcurrencyCallback(private val action: () -> Unit) : PlaybackHandle {
        override fun isActive(): Boolean = player.isPlaying()

        override fun dismiss() {
            // The when covers every AudioQuality constant, so the quality setting always maps to a
            // PlaybackItem quality.
            val quality = when (qualityProvider.quality) {
                AudioQuality.REGULAR -> PlaybackItem.AudioQuality.Lossy
                AudioQuality.HIFI -> PlaybackItem.AudioQuality.Lossless
                AudioQuality.MQA -> PlaybackItem.AudioQuality.Mqa
                AudioQuality.SONY360 -> PlaybackItem.AudioQuality.Sony360
            }
            AnalyticsTracker2.logAudioPlay(
                eventSink,
                player.getCurrentTimeline().buildPlaybackEvent(
                    player.getCurrentMediaItem().mediaId, quality
                )
            )
            // The event is logged before playback halts; radio is stopped, and anything else is
            // paused.
            if (player.getCurrentMediaItem().mediaMetadata.isRadio()) {
                player.stop()
            } else {
                player.pause()
            }
        }

        override fun activate() {
            action.invoke()
        }
    }
}
