/*
 * Dagger factory that produces a CachedSourceFactory from an upstream o_2.a_2 and a cache.a_2.d_2
 * via ManifestDataSourceModule.provideManifestLoader. The cache.a_2.d_2 type is the output of
 * CacheDataSourceFactory, which is itself built from an o_2.a_2. The upstream type therefore
 * reaches the module both directly and inside the cache object.
 */
package app.di2;

import app.source.CachedSourceFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DataSourceFactoryProvider implements Factory<CachedSourceFactory> {
  private final Provider<com.google.android.exoplayer2.upstream.o_2.a_2> upstreamProvider;

  /**
   * Despite its name, this provider yields the cache.a_2.d_2 object, not a Cache.
   */
  private final Provider<com.google.android.exoplayer2.upstream.cache.a_2.d_2> cacheProvider;

  public DataSourceFactoryProvider(
      Provider<com.google.android.exoplayer2.upstream.o_2.a_2> upstreamProvider,
      Provider<com.google.android.exoplayer2.upstream.cache.a_2.d_2> cacheProvider) {
    this.upstreamProvider = upstreamProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CachedSourceFactory get() {
    // The upstream is resolved before the cache object. Each call repeats both lookups and the
    // module call, and a null module result ends in NullPointerException.
    return provideDataSourceFactory(upstreamProvider.get(), cacheProvider.get());
  }

  public static DataSourceFactoryProvider create(
      Provider<com.google.android.exoplayer2.upstream.o_2.a_2> upstreamProvider,
      Provider<com.google.android.exoplayer2.upstream.cache.a_2.d_2> cacheProvider) {
    return new DataSourceFactoryProvider(upstreamProvider, cacheProvider);
  }

  public static CachedSourceFactory provideDataSourceFactory(
      com.google.android.exoplayer2.upstream.o_2.a_2 upstream,
      com.google.android.exoplayer2.upstream.cache.a_2.d_2 cache) {
    return Preconditions.checkNotNullFromProvides(ManifestDataSourceModule.INSTANCE.provideManifestLoader(upstream, cache));
  }
}
