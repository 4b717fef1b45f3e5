package playback.extra

/**
 * One chapter of a video handed to the telemetry tracker, in milliseconds. The last chapter may
 * start open (no end) until the playback duration closes it; while it is the active chapter the
 * tracker moves its current and highest position along with playback.
 */
class PlaybackExtra(
    val title: String?,
    val startTime: Long,
    var endTimestamp: Long? = null
) {
    var currentTimestamp: Long = startTime
        private set
    var maxTimestamp: Long = startTime
        private set

    /** Chapter length, or null while the chapter is open. */
    val duration: Long?
        get() = endTimestamp?.let { it - startTime }

    fun setEnd(position: Long) {
        currentTimestamp = position
        if (position > maxTimestamp) maxTimestamp = position
    }

    fun contains(position: Long): Boolean {
        val end = endTimestamp
        return position >= startTime && (end == null || position < end)
    }
}
