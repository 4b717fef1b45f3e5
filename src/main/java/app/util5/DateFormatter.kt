package app.util5

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Parses the dates the API sends and formats dates for display. A null or unparsable input
 * formats as an empty string and parses as null.
 */
object DateFormatter {

    private const val DISPLAY_PATTERN = "MM/dd/yy"
    private const val LONG_PATTERN = "MMMM d, yyyy"
    private const val SHORT_PATTERN = "MMM d"
    private const val TIME_PATTERN = "h:mm a"
    private const val STORAGE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"

    /** Date-and-time forms first, so that a plain date pattern does not stop at the date part. */
    private val dateTimePatterns = listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss",
        "MM/dd/yyyy hh:mm:ss a",
        "MM/dd/yy hh:mm:ss a"
    )
    private val datePatterns = listOf("yyyy-MM-dd", "MM/dd/yy", "MM/dd/yyyy", LONG_PATTERN)

    private fun formatter(pattern: String): SimpleDateFormat =
        SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }

    private fun parseWith(text: String?, patterns: List<String>): Date? {
        if (text.isNullOrBlank()) return null
        for (pattern in patterns) {
            try {
                return formatter(pattern).parse(text.trim()) ?: continue
            } catch (e: ParseException) {
                // tries the next pattern
            }
        }
        return null
    }

    @JvmStatic
    fun format(date: Date?): String = format(date, DISPLAY_PATTERN)

    @JvmStatic
    fun format(date: Date?, pattern: String): String = date?.let { formatter(pattern).format(it) } ?: ""

    /** Any date or date-and-time form the API sends. */
    @JvmStatic
    fun parse(text: String?): Date? = parseWith(text, dateTimePatterns + datePatterns)

    /** An HTTP Date header value in epoch milliseconds, or 0 when it can't be parsed. */
    @JvmStatic
    fun parseToMillis(text: String?): Long =
        parseWith(text, listOf("EEE, dd MMM yyyy HH:mm:ss zzz"))?.time ?: parse(text)?.time ?: 0L

    @JvmStatic
    fun parseDate(text: String?): Date? = parse(text)

    @JvmStatic
    fun parseDateTime(text: String?): Date? = parseWith(text, dateTimePatterns) ?: parse(text)

    @JvmStatic
    fun formatDate(date: Date?): String = format(date)

    @JvmStatic
    fun formatDate(text: String?): String = format(parse(text))

    @JvmStatic
    fun formatLong(date: Date?): String = format(date, LONG_PATTERN)

    @JvmStatic
    fun formatShort(date: Date?): String = format(date, SHORT_PATTERN)

    @JvmStatic
    fun formatShort(text: String?): String = formatShort(parse(text))

    @JvmStatic
    fun formatShortDate(date: Date?): String = formatShort(date)

    @JvmStatic
    fun formatShortDate(text: String?): String = formatShort(parse(text))

    @JvmStatic
    fun formatTime(date: Date?): String = format(date, TIME_PATTERN)

    /** In the device's 12- or 24-hour setting. */
    @JvmStatic
    fun formatTime(context: Context, date: Date?): String =
        date?.let { android.text.format.DateFormat.getTimeFormat(context).format(it) } ?: ""

    /** The same for a time in epoch milliseconds. */
    @JvmStatic
    fun formatTime(context: Context, millis: Long): String = formatTime(context, Date(millis))

    private const val YEAR_PATTERN = "MMM d, yyyy"
    private const val FULL_PATTERN = "EEEE, MMMM d, yyyy"
    private const val START_PATTERN = "MMM d, h:mm a"
    private const val DAY_KEY_PATTERN = "yyyy-MM-dd"
    private const val MONTH_YEAR_PATTERN = "MMMM yyyy"

    @JvmStatic
    fun formatPerformanceDate(date: Date?): String = format(date)

    @JvmStatic
    fun formatPerformanceDate(text: String?): String = format(parse(text))

    @JvmStatic
    fun formatShowDate(date: Date?): String = format(date)

    @JvmStatic
    fun formatShowDate(text: String?): String = format(parse(text))

    @JvmStatic
    fun formatVenueDate(date: Date?): String = format(date)

    @JvmStatic
    fun formatVenueDate(text: String?): String = format(parse(text))

    @JvmStatic
    fun formatDateText(text: String?): String = format(parse(text))

    @JvmStatic
    fun toDisplayDate(text: String?): String = format(parse(text))

    @JvmStatic
    fun formatReleaseDate(date: Date?): String = formatLong(date)

    @JvmStatic
    fun formatReleaseDate(text: String?): String = formatLong(parse(text))

    @JvmStatic
    fun formatAlbumReleaseDate(date: Date?): String = formatLong(date)

    @JvmStatic
    fun formatAlbumReleaseDate(text: String?): String = formatLong(parse(text))

    @JvmStatic
    fun formatAlbumDate(date: Date?): String = formatLong(date)

    @JvmStatic
    fun formatAlbumDate(text: String?): String = formatLong(parse(text))

    @JvmStatic
    fun formatDateLong(date: Date?): String = formatLong(date)

    @JvmStatic
    fun formatHeaderDate(date: Date?): String = formatLong(date)

    @JvmStatic
    fun formatDateWithYear(date: Date?): String = format(date, YEAR_PATTERN)

    @JvmStatic
    fun formatDateWithYear(text: String?): String = format(parse(text), YEAR_PATTERN)

    @JvmStatic
    fun formatFullDate(date: Date?): String = format(date, FULL_PATTERN)

    @JvmStatic
    fun formatFullDate(text: String?): String = format(parse(text), FULL_PATTERN)

    @JvmStatic
    fun formatMonthYear(date: Date?): String = format(date, MONTH_YEAR_PATTERN)

    @JvmStatic
    fun formatMonthYear(text: String?): String = format(parse(text), MONTH_YEAR_PATTERN)

    /** A key that is the same for every time of one day. */
    @JvmStatic
    fun formatDayKey(date: Date?): String = format(date, DAY_KEY_PATTERN)

    @JvmStatic
    fun formatDayKey(text: String?): String = format(parse(text), DAY_KEY_PATTERN)

    /** Date and start time of a stream or event. */
    @JvmStatic
    fun formatWebcastDate(date: Date?): String = format(date, START_PATTERN)

    @JvmStatic
    fun formatLiveEventDate(date: Date?): String = format(date, START_PATTERN)

    @JvmStatic
    fun formatStartDate(date: Date?): String = format(date, START_PATTERN)

    @JvmStatic
    fun formatUpcomingStart(date: Date?): String = format(date, START_PATTERN)

    /** For a start today or tomorrow only the time is shown. */
    @JvmStatic
    fun formatSoonStart(date: Date?): String = formatTime(date)

    @JvmStatic
    fun formatTimestamp(date: Date?): String = format(date)

    /** Epoch milliseconds. */
    @JvmStatic
    fun formatTimestamp(millis: Long): String = format(Date(millis))

    @JvmStatic
    fun formatTimestamp(text: String?): String = format(parse(text))

    @JvmStatic
    fun formatTitle(text: String?): String = text.orEmpty().trim()

    @JvmStatic
    fun isValidDate(date: Date?): Boolean = date != null && date.time > 0

    @JvmStatic
    fun isToday(date: Date?): Boolean = date != null && formatDayKey(date) == formatDayKey(Date())

    @JvmStatic
    fun isFuture(date: Date?): Boolean = date != null && date.after(Date())

    @JvmStatic
    fun isInFuture(date: Date?): Boolean = isFuture(date)

    @JvmStatic
    fun isInPast(date: Date?): Boolean = date != null && date.before(Date())

    /** Dates in the current year are shown in the short form, without the year. */
    @JvmStatic
    fun usesShortDate(date: Date?): Boolean = date != null && format(date, "yyyy") == format(Date(), "yyyy")

    @JvmStatic
    fun usesShortFormat(date: Date?): Boolean = usesShortDate(date)

    @JvmStatic
    fun useShortFormat(date: Date?): Boolean = usesShortDate(date)

    @JvmStatic
    fun trim(text: String?): String? = text?.trim()

    @JvmStatic
    fun hasText(text: String?): Boolean = !text.isNullOrBlank()

    /** The form dates are stored in: full precision, in UTC. */
    @JvmStatic
    fun toDateString(date: Date?): String? =
        date?.let { formatter(STORAGE_PATTERN).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(it) }

    @JvmStatic
    fun fromDateString(text: String?): Date? = parse(text)

    /** A plan's end date (epoch milliseconds) in the device's date format. */
    @JvmStatic
    fun planLabel(context: Context, millis: Long): String =
        android.text.format.DateFormat.getDateFormat(context).format(Date(millis))
}

/** DateFormatter.formatDate / formatVenueDate as extensions, the form the player rows call. */
fun Date?.formatDate(): String = DateFormatter.formatDate(this)

fun Date?.formatVenueDate(): String = DateFormatter.formatVenueDate(this)
