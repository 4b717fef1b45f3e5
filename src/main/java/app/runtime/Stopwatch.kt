/*
 * Times an inline block by subtracting start from end readings: nanoTime gives elapsed
 * nanoseconds, currentTimeMillis gives wall-clock milliseconds.
 */
package app.runtime

inline fun measureNanos(block: () -> Unit): Long {
    val startTime = System.nanoTime()
    block()
    return System.nanoTime() - startTime
}

inline fun measureMillis(block: () -> Unit): Long {
    val startTime = System.currentTimeMillis()
    block()
    return System.currentTimeMillis() - startTime
}
