/*
 * Measures wall-clock play time for a chapter across pauses. setPlaying opens and closes timing
 * spans, each adding its length in milliseconds to a running total. stopAndGetElapsedSeconds
 * returns that total in seconds and clears it. reset discards the total and restarts the span if
 * playback is still on.
 */
package ui.video.analytics

import kotlin.math.abs

class ChapterWatchTimer {
    private var startTime: Long? = null
    /**
     * A null value means nothing has been accumulated yet. It is read as 0 when adding.
     */
    private var accumulatedMillis: Double? = null
    private var playing = false

    fun setPlaying(playing: Boolean) {
        this.playing = playing
        if (playing) {
            // A repeated setPlaying(true) keeps the original start, so the open span is not
            // shortened.
            if (startTime == null) {
                startTime = System.currentTimeMillis()
            }
        } else {
            startTime?.let { start ->
                accumulatedMillis = (accumulatedMillis ?: 0.0) + abs(System.currentTimeMillis() - start)
                startTime = null
            }
        }
    }

    fun reset() {
        // Keeps timing without a gap when playing. For example, a chapter boundary crossed
        // mid-playback starts the next chapter's span immediately.
        startTime = if (playing) System.currentTimeMillis() else null
        accumulatedMillis = null
    }

    /**
     * Closes any open span, but the playing flag is unchanged. Example: 3000 ms accumulated plus
     * an open span of 1500 ms gives 4.5 s, after which both fields are null.
     */
    fun stopAndGetElapsedSeconds(): Double {
        startTime?.let { start ->
            accumulatedMillis = (accumulatedMillis ?: 0.0) + abs(System.currentTimeMillis() - start)
        }
        val seconds = accumulatedMillis?.div(1000.0) ?: 0.0
        startTime = null
        accumulatedMillis = null
        return seconds
    }
}
