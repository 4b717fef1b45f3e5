/*
 * Room converters saving a PlaybackEndReason as its constant name and reading that name back.
 */
package converter

import androidx.room.TypeConverter
import playback.telemetry2.PlaybackEndReason

class PlaybackEndedReasonConverter {
    @TypeConverter
    fun fromEndedReason(playbackEndedReason: PlaybackEndReason?): String? =
        playbackEndedReason?.name

    /**
     * Null or any name matching no constant yields null.
     */
    @TypeConverter
    fun toEndedReason(value: String?): PlaybackEndReason? =
        PlaybackEndReason.values().firstOrNull { it.name == value }
}
