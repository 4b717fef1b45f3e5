package metadata.live

/**
 * Updates are fire-and-forget; results reach listeners, not the caller.
 */
interface MetadataManager {

    /**
     * Provide now-playing information for the live radio stream.
     */
    fun requestUpdate(): Unit

    /**
     * Release state managed by the manager.
     */
    fun release()

}
