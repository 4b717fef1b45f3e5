package app.playback.restore

import app.playback.util.hasJqpParam
import com.google.android.exoplayer2.upstream.DataSpec
import java.util.UUID

object CacheKeyFactory : com.google.android.exoplayer2.upstream.cache.CacheKeyFactory {
    private val uniqueIds = mutableSetOf<UUID>()

    /**
     * URIs with the jqp parameter are keyed by the full URI, so repeats hit the cache; every other
     * request gets a never-repeated UUID key.
     */
    override fun buildCacheKey(dataSpec: DataSpec): String = when {
        dataSpec.uri.hasJqpParam() -> dataSpec.uri.toString()
        else -> newUniqueId()
    }

    private fun newUniqueId(): String {
        val uuid = UUID.randomUUID()

        return when {
            uuid !in uniqueIds -> {
                uniqueIds += uuid
                uuid.toString()
            }
            // already handed out, draw another one
            else -> newUniqueId()
        }
    }
}
