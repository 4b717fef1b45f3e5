/*
 * Times a performance trace from reportPerformance until the player reports a format through
 * onPlaybackParametersChanged. When that callback fires, the trace gets the current quality, the
 * format's codec if it has one, and the stream type, and is then stopped. getTrackKey is called
 * for every step, so a subclass should return the same key for the whole trace.
 */
package app.playback.analytics

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.util.Util
import app.performance.AudioCodecAttribute
import app.performance.AudioQualityAttribute
import app.performance.FirebasePerformanceMonitor
import app.performance.StreamTypeAttribute
import app.performance.TraceSource
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import quality.AudioQuality
import quality.QualityManager
import app.analytics5.PlaybackEvents2
import tracking.AudioTracker

abstract class AudioPerformanceMonitor(
    private val player: Player,
    private val performanceReporter: FirebasePerformanceMonitor,
    private val qualitySource: QualityManager,
) : PlayerEventListener,
    AudioTracker {
        /**
         * Only the player listener is registered; quality is read directly from qualitySource when
         * the format arrives.
         */
        override fun start() {
            player.addListener(this)
        }

        protected abstract fun getTrackKey(): TraceSource

        fun reportPerformance() {
            performanceReporter.startTrace(getTrackKey())
        }

        private fun AudioQuality.toQualityLabel(): String {
            return when (this) {
                AudioQuality.REGULAR -> "lossy"
                AudioQuality.HIFI -> "lossless"
                AudioQuality.MQA -> "mqa"
                AudioQuality.SONY360 -> "sony360"
            }
        }

        override fun onPlaybackParametersChanged(playbackParameters: Format) {
            super.onPlaybackParametersChanged(playbackParameters)
            val qualityLabel = qualitySource.quality.toQualityLabel()
            performanceReporter.putAttribute(
                getTrackKey(),
                AudioQualityAttribute(qualityLabel),
            )
            playbackParameters.codecs?.let { codec ->
                performanceReporter.putAttribute(
                    getTrackKey(),
                    AudioCodecAttribute(codec),
                )
            }
            val uri = player.getCurrentMediaItem().localConfiguration?.uri
            // Without a uri the content type falls back to 4, which maps to progressive
            val contentType = if (uri != null) Util.inferContentType(uri) else 4
            // Only 0 and 2 are named; any other inferred value, such as 1 or 3, is reported as
            // Progressive.
            val streamingType =
                when (contentType) {
                    0 -> PlaybackEvents2.UserContentPlayed.StreamingType.Dash
                    2 -> PlaybackEvents2.UserContentPlayed.StreamingType.Hls
                    else -> PlaybackEvents2.UserContentPlayed.StreamingType.Progressive
                }.label
            performanceReporter.putAttribute(getTrackKey(), StreamTypeAttribute(streamingType))
            // Each format report stops the trace, so reportPerformance has to start it again
            // before the next measurement.
            performanceReporter.stopTrace(getTrackKey())
        }

        override fun release() {
            player.removeListener(this)
        }
    }
