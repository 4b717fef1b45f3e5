/*
 * Turns an ItemArtLoader into an ArtFallbackPlayerCallback for the service scope by passing it to
 * ServiceModule.provideNotificationState. The factory holds only the loader provider and builds a
 * new callback on each get().
 */
package app.di2;

import app.media.session.ArtFallbackPlayerCallback;
import app.media.session.ItemArtLoader;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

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
    // The loader is fetched from its provider on every call, so sharing it between calls is up to
    // that provider, not this class.
    return provideCacheSession(cacheProvider.get());
  }

  public static CacheSessionFactory create(Provider<ItemArtLoader> cacheProvider) {
    return new CacheSessionFactory(cacheProvider);
  }

  public static ArtFallbackPlayerCallback provideCacheSession(ItemArtLoader artLoader) {
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideNotificationState(artLoader));
  }
}
