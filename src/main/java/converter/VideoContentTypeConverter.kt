/*
 * Stores a StreamType in Room by constant name; null and unknown names read back as null.
 */
package converter

import androidx.room.TypeConverter
import playback.telemetry2.StreamType

class VideoContentTypeConverter {
    @TypeConverter
    fun fromContentType(contentType: StreamType?): String? = contentType?.name

    @TypeConverter
    fun toContentType(value: String?): StreamType? = StreamType.values().firstOrNull { it.name == value }

}
