/*
 * Room stores a PlaybackItem.AccessType as its constant name and maps it back the same way.
 */
package converter

import androidx.room.TypeConverter
import app.playback.model.PlaybackItem

class PlaybackAccessTypeConverter {
    @TypeConverter
    fun fromAccessType(accessType: PlaybackItem.AccessType?): String? =
        accessType?.name

    /**
     * An unknown or null stored name gives null instead of throwing.
     */
    @TypeConverter
    fun toAccessType(value: String?): PlaybackItem.AccessType? =
        PlaybackItem.AccessType.values().firstOrNull { it.name == value }
}
