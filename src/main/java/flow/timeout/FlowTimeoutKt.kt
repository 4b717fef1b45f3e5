/*
 * Adapts the kotlinx.coroutines timing operators (sample, debounce, delay, select onTimeout,
 * withTimeout and withTimeoutOrNull) to java.time.Duration. Each wrapper turns its duration into
 * whole milliseconds through the one private helper, then calls the Long-millisecond overload.
 */
package flow.timeout

import java.time.Duration
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

// Positive sub-millisecond durations become 1 ms; durations beyond the Long range saturate at Long.MAX_VALUE
private fun Duration.coerceToMillis(): Long =
    if (this <= Duration.ZERO) 0L
    else if (this <= ChronoUnit.MILLIS.getDuration()) 1L
    else if (seconds >= Long.MAX_VALUE / 1_000L)
        /**
         * Long.MAX_VALUE / 1000 whole seconds plus 807_000_000 ns reaches Long.MAX_VALUE ms, so
         * that case and anything larger saturate rather than overflow in toMillis.
         */
        if (seconds != Long.MAX_VALUE / 1_000L || nano >= 807_000_000) Long.MAX_VALUE
        else toMillis()
    else toMillis()

@FlowPreview
fun <T> Flow<T>.sample(duration: Duration) =
    sample(duration.coerceToMillis())

suspend fun delay(duration: Duration) =
    delay(duration.coerceToMillis())

fun <R> SelectBuilder<R>.onTimeout(duration: Duration, block: suspend () -> R) =
    onTimeout(duration.coerceToMillis(), block)

@FlowPreview
fun <T> Flow<T>.debounce(duration: Duration) =
    debounce(duration.coerceToMillis())

/**
 * A zero or negative duration becomes 0 ms, so the timeout fires at once. A positive
 * sub-millisecond one becomes 1 ms and is not treated as immediate.
 */
suspend fun <T> withTimeout(duration: Duration, block: suspend CoroutineScope.() -> T): T =
    withTimeout(duration.coerceToMillis(), block)

suspend fun <T> withTimeoutOrNull(duration: Duration, block: suspend CoroutineScope.() -> T): T? =
    withTimeoutOrNull(duration.coerceToMillis(), block)
