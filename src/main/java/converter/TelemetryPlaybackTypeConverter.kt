package converter

import g7.k2_2
import playback.telemetry2.VideoPlaybackEvent

/**
 * Stored by constant name; renaming a constant orphans saved values.
 */
class TelemetryPlaybackTypeConverter {
    @k2_2
    fun fromPlaybackType(playbackType: VideoPlaybackEvent?): String? = playbackType?.name

    /**
     * Unknown or null names yield null rather than throwing.
     */
    @k2_2
    fun toPlaybackType(value: String?): VideoPlaybackEvent? = VideoPlaybackEvent.values().firstOrNull { it.name == value }

}
