package app.di2;

import android.content.Context;
import app.cast3.CastPlayerClient;
import app.playback.cast.PatchedCastPlayer;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import dagger.Lazy;

/**
 * Marked Singleton, yet the PatchedCastPlayer is not resolved when the client is built.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class CacheProviderFactory implements Factory<CastPlayerClient> {
  private final Provider<Context> contextProvider;

  private final Provider<PatchedCastPlayer> cacheKeyProvider;

  public CacheProviderFactory(Provider<Context> contextProvider,
      Provider<PatchedCastPlayer> cacheKeyProvider) {
    this.contextProvider = contextProvider;
    this.cacheKeyProvider = cacheKeyProvider;
  }

  @Override
  public CastPlayerClient get() {
    // cacheKeyProvider.get() is never called here. Instead the provider goes to DoubleCheck.lazy,
    // which produces the Lazy the module expects.
    return provideCacheProvider(contextProvider.get(), DoubleCheck.lazy(cacheKeyProvider));
  }

  public static CacheProviderFactory create(Provider<Context> contextProvider,
      Provider<PatchedCastPlayer> cacheKeyProvider) {
    return new CacheProviderFactory(contextProvider, cacheKeyProvider);
  }

  /**
   * Delegates to AppModule.provideMediaController.
   */
  public static CastPlayerClient provideCacheProvider(Context context,
      Lazy<PatchedCastPlayer> lazyCastPlayer) {
    return Preconditions.checkNotNullFromProvides(
        AppModule.INSTANCE.provideMediaController(context, lazyCastPlayer));
  }
}
