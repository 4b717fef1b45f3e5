package app.playback.restore

import api.annotations.m1_2
import td.h_2

class CacheAwareDataSourceFactory(
    private val upstreamFactory: com.google.android.exoplayer2.upstream.a_2.a_3,
    private val cachedFactory: com.google.android.exoplayer2.upstream.cache.a_2.d_2
) : h_2 {
    // data type 4 is served through the cache
    @m1_2
    override fun a(type: Int): com.google.android.exoplayer2.upstream.a_2 = if (type == 4) {
        cachedFactory.a()
    } else {
        // Every other type reads straight from the upstream factory and bypasses the cache.
        upstreamFactory.a()
    }
}
