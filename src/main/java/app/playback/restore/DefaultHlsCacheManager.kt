package app.playback.restore

import dw.j1_2
import java.io.File
import kotlinx.coroutines.withContext
import yl0.b_2

class DefaultHlsCacheManager(private val hlsCacheFile: File) : HlsCacheManager {
    override suspend fun clear() {
        // Any exception from deleting is logged and swallowed, so clear() never throws to callers.
        withContext(j1_2.c()) {
            try {
                hlsCacheFile.deleteRecursively()
            } catch (exception: Exception) {
                b_2.a.f(exception, "Failed to clear cache")
            }
        }
    }
}
