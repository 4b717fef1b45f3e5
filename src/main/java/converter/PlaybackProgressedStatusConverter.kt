/*
 * Saves a PlayingState in Room as its constant name and restores it by matching that name.
 */
package converter

import androidx.room.TypeConverter
import playback.telemetry2.PlayingState

class PlaybackProgressedStatusConverter {
    @TypeConverter
    fun fromProgressedStatus(progressedStatus: PlayingState?): String? =
        progressedStatus?.name

    /**
     * Text matching no constant, or null, becomes null.
     */
    @TypeConverter
    fun toProgressedStatus(value: String?): PlayingState? =
        PlayingState.values().firstOrNull { it.name == value }
}
