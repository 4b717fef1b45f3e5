/*
 * Chooses, for each requested HLS data type, between a cache-backed data source and one that goes
 * straight upstream; the choice is made again on every createDataSource call.
 */
package app.playback.restore

import androidx.annotation.WorkerThread
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory

class CacheAwareDataSourceFactory(
    private val upstreamFactory: com.google.android.exoplayer2.upstream.DataSource.Factory,
    private val cachedFactory: com.google.android.exoplayer2.upstream.cache.CacheDataSource.Factory
) : HlsDataSourceFactory {
    // data type 4 is served through the cache
    @WorkerThread
    override fun createDataSource(type: Int): com.google.android.exoplayer2.upstream.DataSource = if (type == 4) {
        cachedFactory.createDataSource()
    } else {
        // Every other type bypasses the cache.
        upstreamFactory.createDataSource()
    }
}
