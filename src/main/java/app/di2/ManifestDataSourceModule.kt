/*
 * Builds an HLS data source factory for each Hilt service scope that can read manifests through a
 * cache. A cache-backed factory is first built under the "manifest" name. It is then passed,
 * together with the plain upstream factory, to CacheAwareDataSourceFactory, which is exposed as
 * the HlsDataSourceFactory.
 */
package app.di2

import app.playback.restore.CacheAwareDataSourceFactory
import app.playback.restore.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Named

@Module
@InstallIn(dagger.hilt.android.components.ServiceComponent::class)
object ManifestDataSourceModule {

    @Named("manifest")
    @Provides
    @dagger.hilt.android.scopes.ServiceScoped
    fun provideCacheDataSourceFactory(
        @Named("manifest") cache: Cache,
        upstreamFactory: DataSource.Factory,
    ): CacheDataSource.Factory {
        // Reads go through the named cache, keyed by CacheKeyFactory, and fall back to the
        // upstream factory. FLAG_IGNORE_CACHE_ON_ERROR makes the source bypass the cache after a
        // cache error.
        return CacheDataSource
            .Factory()
            .setCache(cache)
            .setCacheKeyFactory(CacheKeyFactory)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }

    @Provides
    @dagger.hilt.android.scopes.ServiceScoped
    fun provideManifestLoader(upstreamFactory: DataSource.Factory,
        @Named("manifest") cacheFactory: CacheDataSource.Factory,
    ): com.google.android.exoplayer2.source.hls.HlsDataSourceFactory {
        // Receives both the uncached upstream factory and the cache-backed one.
        return CacheAwareDataSourceFactory(upstreamFactory = upstreamFactory, cachedFactory = cacheFactory)
    }
}
