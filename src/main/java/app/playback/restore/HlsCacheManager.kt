/*
 * Suspending contract for wiping cached HLS data, implemented by DefaultHlsCacheManager.
 */
package app.playback.restore

interface HlsCacheManager {
    suspend fun clear()
}
