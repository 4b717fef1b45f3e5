/*
 * Lets Room store Date columns as strings, handing both directions to DateFormatter.
 */
package app.converter

import androidx.room.TypeConverter
import app.util5.DateFormatter
import java.util.Date

object DateStringConverter {

    @JvmStatic
    @TypeConverter
    fun formatDate(date: Date?): String? {
        return DateFormatter.toDateString(date)
    }

    @JvmStatic
    @TypeConverter
    fun parseDate(dateString: String?): Date? {
        // How nulls and unparseable text are handled depends on DateFormatter.
        return DateFormatter.fromDateString(dateString)
    }
}
