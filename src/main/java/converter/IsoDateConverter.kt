package converter

import g7.k2_2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Calls must not run concurrently: SimpleDateFormat keeps mutable state.
 */
class IsoDateConverter {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US)

    @k2_2
    fun toIsoString(date: Date?): String? = date?.let { dateFormat.format(it) }

    /**
     * Null or blank gives null; other unparseable text throws ParseException.
     */
    @k2_2
    fun fromIsoString(value: String?): Date? = if (value.isNullOrBlank()) null else dateFormat.parse(value)
}
