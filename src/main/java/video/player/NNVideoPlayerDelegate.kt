/*
 * Connects a video player to analytics, telemetry, a concurrency helper and a performance trace.
 * start() adds the two listeners and this object to the player, and release() removes the same
 * three and unregisters any stored concurrency callback, so the two calls pair up. stop() opens
 * the VideoPlaybackStart trace. onPlaybackParametersChanged closes it once a video format with
 * known width and height arrives, after attaching codec, stream type and resolution attributes.
 * attach, detach, bind and reset begin and end the telemetry's per-item tracking.
 */
package video.player

import app.analytics5.AnalyticsEventNames.ChromecastEvents.ContentType
import app.analytics5.AnalyticsEventNames.ChromecastEvents.QualityLevel
import app.analytics5.PlaybackEvents2.UserContentPlayed.StreamingType
import app.analytics4.AnalyticsTracker
import app.performance.FirebasePerformanceMonitor
import app.performance.StreamTypeAttribute
import app.performance.VideoCodecAttribute
import app.performance.VideoResolutionAttribute
import app.playback.ui.Player
import app.playback.ui.PlayerEventListener
import playback2.PlaybackHandle
import app.playback3.ConcurrencyHelper
import app.playback3.isLiveWebcast
import app.playback3.isVideo
import app.playback3.isWebcast
import app.playback3.isNugsTv
import app.playback4.PlaybackController
import tracing.AnalyticsEvent
import ui.video.analytics.PlayerEventListener as VideoAnalyticsListener
import app.video.telemetry.VideoPlaybackListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Format
import video.util.currentMediaItem
import com.google.android.exoplayer2.util.Util

/**
 * Video player delegate that registers the playback listeners on the player,
 * guards playback start with the concurrency helper and reports playback
 * quality and performance trace attributes.
 */
class NNVideoPlayerDelegate(
    private val analytics: VideoAnalyticsListener,
    private val videoMetrics: VideoPlaybackListener,
    private val concurrencyManager: ConcurrencyHelper,
    private val player: Player,
    private val playerAnalytics: AnalyticsTracker,
    private val perfMonitor: FirebasePerformanceMonitor,
) : PlaybackController, PlayerEventListener {

    /**
     * Holds the handle from the concurrency helper for the pending detach callback, kept so
     * release() can unregister it. It is null when nothing is registered and after release.
     */
    private var playbackCompletedCallback: PlaybackHandle? = null

    @Override
    override fun start() {
        player.addListener(analytics)
        player.addListener(videoMetrics)
        player.addListener(this)
    }

    @Override
    override fun stop() {
        perfMonitor.startTrace(AnalyticsEvent.VideoPlaybackStart)
    }

    @Override
    override fun attach(mediaItem: MediaItem) {
        videoMetrics.beginTracking(mediaItem)
    }

    @Override
    override fun reset() {
        analytics.onPlaybackCompleted()
        videoMetrics.reportEnded()
        videoMetrics.endTracking()
    }

    @Override
    override fun detach(mediaItem: MediaItem, onDetached: () -> Unit) {
        videoMetrics.beginTracking(mediaItem)

        // Items for which isNugsTv() holds skip the concurrency helper: the callback runs at once
        // and no handle is stored.
        if (mediaItem.mediaMetadata.isNugsTv()) {
            onDetached()
            return
        }

        playbackCompletedCallback = concurrencyManager.registerCallback(onDetached)
    }

    @Override
    override fun bind(mediaItem: MediaItem) {
        videoMetrics.reportEnded()
        videoMetrics.endTracking()

        // Live webcast is tested before webcast, so it wins if both hold. Anything else is
        // reported as Svod, and the level is always HD.
        val quality = when {
            mediaItem.mediaMetadata.isLiveWebcast() -> ContentType.Live
            mediaItem.mediaMetadata.isWebcast() -> ContentType.Vod
            else -> ContentType.Svod
        }
        playerAnalytics.trackQuality(quality, QualityLevel.HD)
    }

    @Override
    override fun release() {
        player.removeListener(analytics)
        player.removeListener(videoMetrics)
        player.removeListener(this)

        playbackCompletedCallback?.let {
            concurrencyManager.unregisterCallback(it)
        }
        playbackCompletedCallback = null
    }

    @Override
    override fun onPlaybackParametersChanged(playbackParameters: Format) {
        super.onPlaybackParametersChanged(playbackParameters)
        val mediaItem = player.currentMediaItem
        // -1 is ExoPlayer's unset-dimension value, so the trace is finished only for video items
        // whose format reports both width and height.
        if (mediaItem.mediaMetadata.isVideo() &&
            playbackParameters.width != -1 &&
            playbackParameters.height != -1
        ) {
            // The codec attribute is added only when the format names its codecs; the stream type
            // and resolution attributes are always added.
            playbackParameters.codecs?.let { codec ->
                perfMonitor.putAttribute(
                    AnalyticsEvent.VideoPlaybackStart,
                    VideoCodecAttribute(codec)
                )
            }

            // Content type inferred from the media URI: 0 is DASH, 2 is HLS, 4 when there is no URI
            val streamingType = when (mediaItem.localConfiguration?.uri?.let { Util.inferContentType(it) } ?: 4) {
                // Every value other than 0 and 2, including the 4 used when there is no URI, falls
                // through to Progressive.
                0 -> StreamingType.Dash
                2 -> StreamingType.Hls
                else -> StreamingType.Progressive
            }

            perfMonitor.putAttribute(
                AnalyticsEvent.VideoPlaybackStart,
                StreamTypeAttribute(streamingType.label)
            )
            // Resolution is written as width x height; for example, 1920 and 1080 give
            // "1920x1080".
            perfMonitor.putAttribute(
                AnalyticsEvent.VideoPlaybackStart,
                VideoResolutionAttribute("${playbackParameters.width}x${playbackParameters.height}")
            )
            // The trace is stopped only after all attributes are put, so they are recorded on this
            // trace.
            perfMonitor.stopTrace(AnalyticsEvent.VideoPlaybackStart)
        }
    }
}
