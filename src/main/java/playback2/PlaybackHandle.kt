package playback2

interface PlaybackHandle {
    /**
     * Defaults to inactive, so the handle gets no concurrency dialog or dismissal.
     */
    fun isActive() = false

    /**
     * Called when the handle has to stop its playback
     *  */
    fun dismiss()

    /**
     * Called when handle is active playback
     *  */
    fun activate()
}
