package app.di2

import app.playback.restore.CacheAwareDataSourceFactory
import app.playback.restore.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.a_2
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import javax.inject.Named

@Module
@InstallIn(dagger.hilt.android.components.ServiceComponent::class)
object CacheModule2 {

    /**
     * The "manifest" qualifier on both the return and the cache parameter keeps this factory
     * paired with the manifest cache instead of any other Cache binding.
     */
    @Named("manifest")
    @Provides
    @dagger.hilt.android.scopes.ServiceScoped
    fun provideCacheDataSourceFactory(
        @Named("manifest") cache: Cache,
        upstreamFactory: com.google.android.exoplayer2.upstream.o_2.a_2,
    ): a_2.d_2 {
        return a_2
            .d_2()
            .j(cache)
            .k(CacheKeyFactory)
            .p(upstreamFactory)
            .o(2)
    }

    /**
     * Both factories get the same upstream binding; the cache-backed one is the "manifest" factory
     * provided above.
     */
    @Provides
    @dagger.hilt.android.scopes.ServiceScoped
    fun provideManifestLoader(upstreamFactory: com.google.android.exoplayer2.upstream.o_2.a_2,
        @Named("manifest") cacheFactory: a_2.d_2,
    ): com.google.android.exoplayer2.source.hls.HlsDataSourceFactory {
        return CacheAwareDataSourceFactory(upstreamFactory = upstreamFactory, cacheFactory = cacheFactory)
    }
}
