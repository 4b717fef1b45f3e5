/*
 * Dagger factory that turns a Cache and an upstream o_2.a_2 into a cache.a_2.d_2 by delegating to
 * ManifestDataSourceModule. get() pulls both inputs from their providers and passes them to the
 * static provideCacheDataSource. DataSourceFactoryProvider consumes this factory's output type
 * alongside the same o_2.a_2 type.
 */
package app.di2;

import com.google.android.exoplayer2.upstream.cache.Cache;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Combines a Cache with an upstream o_2.a_2 into a cache.a_2.d_2 via ManifestDataSourceModule. A Named
 * qualifier is recorded for this binding.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CacheDataSourceFactory
    implements Factory<com.google.android.exoplayer2.upstream.cache.a_2.d_2> {
  private final Provider<Cache> cacheProvider;

  private final Provider<com.google.android.exoplayer2.upstream.o_2.a_2> upstreamProvider;

  public CacheDataSourceFactory(Provider<Cache> cacheProvider,
      Provider<com.google.android.exoplayer2.upstream.o_2.a_2> upstreamProvider) {
    this.cacheProvider = cacheProvider;
    this.upstreamProvider = upstreamProvider;
  }

  @Override
  public com.google.android.exoplayer2.upstream.cache.a_2.d_2 get() {
    // Java evaluates arguments left to right, so the cache is resolved before the upstream.
    // Nothing is kept, so each call builds a new result.
    return provideCacheDataSource(cacheProvider.get(), upstreamProvider.get());
  }

  public static CacheDataSourceFactory create(Provider<Cache> cacheProvider,
      Provider<com.google.android.exoplayer2.upstream.o_2.a_2> upstreamProvider) {
    return new CacheDataSourceFactory(cacheProvider, upstreamProvider);
  }

  public static com.google.android.exoplayer2.upstream.cache.a_2.d_2 provideCacheDataSource(
      Cache cache, com.google.android.exoplayer2.upstream.o_2.a_2 upstream) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of handing null to the places that inject it.
    return Preconditions.checkNotNullFromProvides(ManifestDataSourceModule.INSTANCE.provideCacheDataSourceFactory(cache, upstream));
  }
}
