/*
 * Clears the HLS cache by deleting its directory tree on the IO dispatcher, so callers may invoke
 * it from the main thread.
 */
package app.playback.restore

import kotlinx.coroutines.Dispatchers
import java.io.File
import kotlinx.coroutines.withContext
import timber.log.Timber

class DefaultHlsCacheManager(private val hlsCacheFile: File) : HlsCacheManager {
    override suspend fun clear() {
        withContext(Dispatchers.IO) {
            try {
                hlsCacheFile.deleteRecursively()
            } catch (exception: Exception) {
                Timber.e(exception, "Failed to clear cache")
            }
        }
    }
}
