/*
 * Turns second or millisecond counts into clock text through one private clock routine. Every
 * joining overload goes through joinParts, which drops null or blank parts and trims the rest. The
 * many named overloads are plain aliases of these two paths.
 */
package app.util5

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Formats durations as clock text ("3:05", "1:02:09") and joins the non-blank parts of names and
 * places with ", ".
 */
object DurationFormatter {

    private const val SEPARATOR = ", "

    /**
     * Negative input clamps to zero, giving 0:00. For example, 3725 s gives hours 1, minutes 2 and
     * rest 5, so 1:02:05, while 185 s has no hours and gives 3:05. Minutes are unpadded when there
     * are no hours, and hours have no upper bound.
     */
    private fun clock(totalSeconds: Long): String {
        val seconds = totalSeconds.coerceAtLeast(0)
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
        else String.format(Locale.US, "%d:%02d", minutes, rest)
    }

    /** A duration in seconds. */
    @JvmStatic
    fun format(seconds: Int): String = clock(seconds.toLong())

    /** A duration in milliseconds. */
    @JvmStatic
    fun format(millis: Long): String = clock(TimeUnit.MILLISECONDS.toSeconds(millis))

    @JvmStatic
    fun formatDuration(seconds: Int): String = format(seconds)

    /**
     * Milliseconds are truncated to whole seconds, so 1999 ms shows as 0:01.
     */
    @JvmStatic
    fun formatDuration(millis: Long): String = format(millis)

    /** One number in the given pattern, e.g. "%.1f kHz". */
    @JvmStatic
    fun format(pattern: String, value: Double): String = String.format(Locale.US, pattern, value)

    /**
     * A call with only string arguments resolves here rather than to format(pattern, value), which
     * needs a Double.
     */
    @JvmStatic
    fun format(vararg parts: String?): String = joinParts(parts.asList())

    @JvmStatic
    fun format(parts: List<String?>): String = joinParts(parts)

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    @JvmStatic
    fun orEmpty(text: String?): String = text.orEmpty()

    /** The non-blank parts, trimmed, in order; empty when there are none. */
    @JvmStatic
    fun joinParts(parts: List<String?>): String =
        parts.filterNot { it.isNullOrBlank() }.joinToString(SEPARATOR) { it!!.trim() }

    @JvmStatic
    fun joinParts(vararg parts: String?): String = joinParts(parts.asList())

    @JvmStatic
    fun join(parts: List<String?>): String = joinParts(parts)

    @JvmStatic
    fun join(vararg parts: String?): String = joinParts(parts.asList())

    @JvmStatic
    fun joinNames(vararg names: String?): String = joinParts(names.asList())

    @JvmStatic
    fun combine(vararg parts: String?): String = joinParts(parts.asList())

    @JvmStatic
    fun formatLocation(vararg parts: String?): String = joinParts(parts.asList())

    @JvmStatic
    fun formatVenue(vararg parts: String?): String = joinParts(parts.asList())

    @JvmStatic
    fun formatTitle(vararg parts: String?): String = joinParts(parts.asList())

    @JvmStatic
    fun formatDateAndVenue(vararg parts: String?): String = joinParts(parts.asList())
}
