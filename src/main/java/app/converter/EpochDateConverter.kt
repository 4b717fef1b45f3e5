/*
 * Lets Room store Date columns as epoch-millisecond strings, while reading accepts either digits
 * or a formatted date string.
 */
package app.converter

import androidx.room.TypeConverter
import app.util5.DateFormatter
import java.util.Date

object EpochDateConverter {
    @JvmStatic
    @TypeConverter
    fun fromTimestamp(epoch: String?): Date? {
        return parseTimestamp(epoch)
    }

    @JvmStatic
    @TypeConverter
    fun toTimestamp(date: Date?): String? {
        // Writing always uses the numeric form, so round trips keep full millisecond precision.
        return date?.time?.toString()
    }

    // Numeric strings are epoch milliseconds; anything else is parsed as a formatted date.
    private fun parseTimestamp(epoch: String?): Date? {
        return when {
            epoch.isNullOrEmpty() -> null
            epoch.toLongOrNull() != null -> Date(epoch.toLong())
            else -> DateFormatter.parseDate(epoch)
        }
    }
}
