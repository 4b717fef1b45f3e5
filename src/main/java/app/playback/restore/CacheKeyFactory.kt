package app.playback.restore

import app.playback.util.hasJqpParam
import com.google.android.exoplayer2.upstream.DataSpec
import java.util.UUID

object CacheKeyFactory : com.google.android.exoplayer2.upstream.cache.CacheKeyFactory {
    /**
     * URIs with the jqp parameter are keyed by the full URI, so repeats hit the cache; every other
     * request gets a fresh random UUID key.
     */
    override fun buildCacheKey(dataSpec: DataSpec): String = when {
        dataSpec.uri.hasJqpParam() -> dataSpec.uri.toString()
        else -> UUID.randomUUID().toString()
    }
}
