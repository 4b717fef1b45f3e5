package app.di2;

import app.media.session.ArtFallbackPlayerCallback;
import app.media.session.ItemArtLoader;
import as.DaggerGenerated;
import as.Factory;
import as.Preconditions;
import as.QualifierMetadata;
import as.ScopeMetadata;
import du.Provider;

/**
 * Wraps an ItemArtLoader in an ArtFallbackPlayerCallback through ServiceModule. The loader is
 * resolved on every get(), and this class keeps neither the loader nor the callback.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class CacheSessionFactory implements Factory<ArtFallbackPlayerCallback> {
  private final Provider<ItemArtLoader> cacheProvider;

  public CacheSessionFactory(Provider<ItemArtLoader> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ArtFallbackPlayerCallback get() {
    return provideCacheSession(cacheProvider.get());
  }

  public static CacheSessionFactory create(Provider<ItemArtLoader> cacheProvider) {
    return new CacheSessionFactory(cacheProvider);
  }

  public static ArtFallbackPlayerCallback provideCacheSession(ItemArtLoader artLoader) {
    return Preconditions.f(
        ServiceModule.INSTANCE.provideCacheSession(artLoader));
  }
}
