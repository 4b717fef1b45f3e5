package app.playback.restore

import androidx.annotation.WorkerThread
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory

class CacheAwareDataSourceFactory(
    private val upstreamFactory: com.google.android.exoplayer2.upstream.a_2.a_3,
    private val cachedFactory: com.google.android.exoplayer2.upstream.cache.a_2.d_2
) : HlsDataSourceFactory {
    // data type 4 is served through the cache
    @WorkerThread
    override fun a(type: Int): com.google.android.exoplayer2.upstream.a_2 = if (type == 4) {
        cachedFactory.a()
    } else {
        // Every other type reads straight from the upstream factory and bypasses the cache.
        upstreamFactory.a()
    }
}
