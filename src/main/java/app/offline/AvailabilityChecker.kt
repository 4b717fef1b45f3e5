package app.offline

/**
 * Tells which tracks are stored on the device.
 */
interface AvailabilityChecker {
    /** The ids among [tracksIds] that are downloaded or queued for download. */
    suspend fun getOfflineTracks(tracksIds: List<String>): List<String>

    /** True once the track's file is fully downloaded. */
    suspend fun isOffline(trackId: String): Boolean
}
