/*
 * Bundle helpers that write a value only when there is one: a non-blank string, or a date
 * formatted as text in UTC.
 */
package app.common.extensions

import android.os.Bundle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal fun Bundle.putNonBlankString(key: String, value: String?) {
    if (!value.isNullOrBlank()) {
        putString(key, value)
    }
}

internal fun Bundle.putIsoDate(key: String, date: Date?, pattern: String? = null) {
    date ?: return
    // A null or blank pattern falls back to an ISO-8601 layout to the second, with no zone suffix.
    val resolved =
        if (pattern.isNullOrBlank()) {
            "yyyy-MM-dd'T'HH:mm:ss"
        } else {
            pattern
        }
    putString(
        key,
        SimpleDateFormat(resolved, Locale.US)
            .apply {
                // UTC and Locale.US keep the stored text independent of the device's zone and
                // locale.
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(date),
    )
}
