/*
 * Formats a double with a fixed number of decimals, rounding half up. For example, format(1.25, 1)
 * gives "1.3", using the default locale's separator. For 0 to 3 decimals, each thread reuses its
 * own cached DecimalFormat, since DecimalFormat is not thread-safe. Larger counts build a new
 * formatter on every call. isEnabled always reports the constant false.
 */
@file:JvmName("NumberFormatter")

package app.duration

import java.math.RoundingMode
import java.text.DecimalFormat

private val enabled = false
private val formatCache = Array(4) { ThreadLocal<DecimalFormat?>() }

private fun createFormat(decimals: Int): DecimalFormat {
    val format = DecimalFormat("0")
    if (decimals > 0) format.minimumFractionDigits = decimals
    format.roundingMode = RoundingMode.HALF_UP
    return format
}

internal fun isEnabled(): Boolean = enabled

internal fun format(value: Double, decimals: Int): String {
    val format = if (decimals < formatCache.size) {
        formatCache[decimals].let {
            it.get() ?: createFormat(decimals).also { fmt ->
                it.set(fmt)
            }
        }
    } else {
        createFormat(decimals)
    }
    return format.format(value)
}
