/*
 * Collects video playback diagnostics from ExoPlayer analytics callbacks and pushes them to
 * registered VideoDebugListener instances. Three callbacks (surface size, bandwidth estimate,
 * video input format) each update one piece of cached state and then republish a complete
 * CurrentVideoDebugInfo snapshot built from all three, so a snapshot can mix fresh and stale
 * values. Track changes take a separate path: the first video track group becomes a list of
 * AvailableTrackDebugInfo delivered through the second listener callback. Nothing fires until the
 * helper is registered as an analytics listener on a player.
 */
package video.util

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import numeric.FrameRateFormatter
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime

class VideoDebugAnalyticsHelper : AnalyticsListener {

    /**
     * Receives both kinds of output; snapshot updates and track-list updates arrive independently,
     * in no fixed order relative to each other.
     */
    interface VideoDebugListener {
        fun onCurrentInfoChanged(currentVideoDebugInfo: CurrentVideoDebugInfo)
        fun onAvailableTracksChanged(availableTracksDebugInfo: List<AvailableTrackDebugInfo>)
    }

    /**
     * Last surface size reported by onSurfaceSizeChanged; stays 0 until the first report, so early
     * snapshots show 0 x 0.
     */
    private var viewportWidth: Int = 0
    private var viewportHeight: Int = 0
    /**
     * While null, snapshots fall back to zeros and the codec text "none"; once set, unset format
     * fields pass through as Format.NO_VALUE rather than 0.
     */
    private var currentFormat: Format? = null
    /**
     * Latest bandwidth estimate in bits per second; each estimate overwrites the last and it is
     * never reset.
     */
    private var networkSpeed: Long = 0L

    private val listeners = mutableListOf<VideoDebugListener>()

    fun addListener(videoDebugListener: VideoDebugListener) {
        listeners.add(videoDebugListener)
    }

    fun removeListener(videoDebugListener: VideoDebugListener) {
        listeners.remove(videoDebugListener)
    }

    /**
     * Builds a fresh snapshot from all cached fields on each call, so listeners get the full state
     * rather than a delta.
     */
    private fun notifyCurrentVideoInfo() {
        val currentVideoDebugInfo = CurrentVideoDebugInfo(
            viewportWidth = viewportWidth,
            viewportHeight = viewportHeight,
            width = currentFormat?.width ?: 0,
            height = currentFormat?.height ?: 0,
            frameRate = currentFormat?.frameRate ?: 0F,
            codec = currentFormat?.codecs ?: "none",
            peakBitrate = currentFormat?.peakBitrate ?: 0,
            averageBitrate = currentFormat?.averageBitrate ?: 0,
            networkSpeed = networkSpeed,
        )
        listeners.forEach { it.onCurrentInfoChanged(currentVideoDebugInfo) }
    }

    /**
     * Bitrates and networkSpeed are in bits per second, as carried by Format and the bandwidth
     * estimate.
     */
    data class CurrentVideoDebugInfo(
        val viewportWidth: Int,
        val viewportHeight: Int,
        val width: Int,
        val height: Int,
        val frameRate: Float,
        val codec: String,
        val peakBitrate: Int,
        val averageBitrate: Int,
        val networkSpeed: Long,
    ) {
        /**
         * Converts bit rates to kbit by integer division, so an averageBitrate of 2_500_999 prints
         * as 2500 kbit.
         */
        fun describe(): String {
            return "Viewport size: $viewportWidth x $viewportHeight\n" +
                    "Stream resolution: $width x $height | ${FrameRateFormatter.formatFrameRate(frameRate)} FPS\n" +
                    "Stream bitrate: ${averageBitrate / 1000} kbit\n" +
                    "Expected stream max bitrate: ${peakBitrate / 1000} kbit\n" +
                    "Download speed: ${networkSpeed / 1000} kbit\n" +
                    "Codecs: $codec\n"
        }
    }

    /**
     * maxBitrate holds the peak bitrate when the format declares one, otherwise its average
     * bitrate.
     */
    data class AvailableTrackDebugInfo(
        val width: Int,
        val height: Int,
        val frameRate: Float,
        val codec: String,
        val maxBitrate: Int,
    ) {

        /**
         * Recomputed on every read; for example a maxBitrate of 5_000_000 ends the line with
         * "expected stream max bitrate: 5000 kbit".
         */
        val description: String
        get() {
            return "$width x $height | ${FrameRateFormatter.formatFrameRate(frameRate)} FPS, " +
                    "codec: $codec, " +
                    "expected stream max bitrate: ${maxBitrate / 1000} kbit"
        }
    }

    override fun onBandwidthEstimate(
        eventTime: EventTime,
        totalLoadTimeMs: Int,
        totalBytesLoaded: Long,
        bitrateEstimate: Long
    ) {
        super.onBandwidthEstimate(eventTime, totalLoadTimeMs, totalBytesLoaded, bitrateEstimate)
        // Each estimate triggers a full snapshot, so listeners see one update per estimate.
        networkSpeed = bitrateEstimate
        notifyCurrentVideoInfo()
    }

    override fun onTracksChanged(eventTime: EventTime, tracks: Tracks) {
        super.onTracksChanged(eventTime, tracks)
        // Only the first video group is reported; with no video group the method returns without
        // notifying, leaving listeners holding the previous list.
        val trackGroup = tracks.groups.find { it.type == C.TRACK_TYPE_VIDEO } ?: return
        // Lists every track of the group by index, whether or not it is selected.
        val availableTracksDebugInfo = (0 until trackGroup.length).map { index ->
            val format = trackGroup.mediaTrackGroup.getFormat(index)
            // Codec falls back to "unknown" here, unlike "none" in the snapshot; if both peak and
            // average are unset, maxBitrate stays Format.NO_VALUE.
            AvailableTrackDebugInfo(
                width = format.width,
                height = format.height,
                frameRate = format.frameRate,
                codec = format.codecs ?: "unknown",
                maxBitrate = format.peakBitrate.takeIf { it != Format.NO_VALUE }
                    ?: format.averageBitrate
            )
        }
        listeners.forEach { it.onAvailableTracksChanged(availableTracksDebugInfo) }
    }

    override fun onSurfaceSizeChanged(eventTime: EventTime, width: Int, height: Int) {
        super.onSurfaceSizeChanged(eventTime, width, height)
        // Surface size is the rendering viewport, distinct from the stream resolution carried by
        // currentFormat.
        viewportWidth = width
        viewportHeight = height
        notifyCurrentVideoInfo()
    }

    override fun onVideoInputFormatChanged(
        eventTime: EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?
    ) {
        super.onVideoInputFormatChanged(eventTime, format, decoderReuseEvaluation)
        // Fires when the decoder input format switches, such as on an adaptive quality change, so
        // resolution, frame rate, codec and bitrates follow the stream being decoded.
        currentFormat = format
        notifyCurrentVideoInfo()
    }
}
