package audio.focus

/**
 * Tells whether audio focus is lost only for a while, so the foreground service may stay up.
 */
interface FocusAware {
    fun isTransientLoss(): Boolean
}
