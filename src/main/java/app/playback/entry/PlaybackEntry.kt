package app.playback.entry

/**
 * One listened range of a track, in milliseconds. The range is open while its end is 0.
 */
data class PlaybackEntry(var start: Long, var size: Long = 0L) {
    var end: Long
        get() = size
        set(value) {
            size = value
        }

    @JvmName("closeAt")
    fun setEnd(position: Long) {
        size = position
    }

    /**
     * 0 while the range is open.
     */
    val duration: Long
        get() = if (size > start) size - start else 0L

    fun contains(position: Long): Boolean = position in start..size
}
