package tracking

/**
 * A playback component that the PlaybackLifecycleManager starts with the player and releases with
 * it (the Set<AudioTracker> multibinding).
 */
interface AudioTracker {
    fun start()

    fun release()
}
