package app.duration

import kotlin.time.Duration

/**
 * Value of type `T` and its associated duration.
 */
@SinceKotlin("1.9")
public data class TimedValue<out T>(val value: T, val duration: Duration)
