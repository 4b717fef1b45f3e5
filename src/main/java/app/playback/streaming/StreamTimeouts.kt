/*
 * Holds a shared stream timeout of 35 seconds, in milliseconds.
 */
package app.playback.streaming

object StreamTimeouts {
    const val TIMEOUT_MS = 35_000L
}
