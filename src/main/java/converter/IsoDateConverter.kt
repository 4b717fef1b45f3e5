/*
 * Room converters between Date and text in one fixed US-locale pattern with a numeric zone offset.
 */
package converter

import androidx.room.TypeConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IsoDateConverter {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)

    @TypeConverter
    fun toIsoString(date: Date?): String? = date?.let { dateFormat.format(it) }

    @TypeConverter
    fun fromIsoString(value: String?): Date? = if (value.isNullOrBlank()) null else dateFormat.parse(value)
}
