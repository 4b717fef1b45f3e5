/*
 * Room converters that store a VideoPlaybackEvent as its constant name and read it back.
 */
package converter

import androidx.room.TypeConverter
import playback.telemetry2.VideoPlaybackEvent

class TelemetryPlaybackTypeConverter {
    @TypeConverter
    fun fromPlaybackType(playbackType: VideoPlaybackEvent?): String? = playbackType?.name

    /**
     * A null value or unknown name maps to null.
     */
    @TypeConverter
    fun toPlaybackType(value: String?): VideoPlaybackEvent? = VideoPlaybackEvent.values().firstOrNull { it.name == value }

}
