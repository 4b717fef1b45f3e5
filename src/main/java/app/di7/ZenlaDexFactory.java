/*
 * Dagger factory for the singleton-scoped ArtistImageApi, obtained by handing an ArtworkService to
 * AppServicesModule.INSTANCE.provideSearchEngine.
 */
package app.di7;

import app.api2.ArtistImageApi;
import app.artwork.ArtworkService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ZenlaDexFactory implements Factory<ArtistImageApi> {
  private final Provider<ArtworkService> zenlaDexServiceProvider;

  public ZenlaDexFactory(Provider<ArtworkService> zenlaDexServiceProvider) {
    this.zenlaDexServiceProvider = zenlaDexServiceProvider;
  }

  @Override
  public ArtistImageApi get() {
    // One ArtworkService is read from the provider per call and the module is asked again; no
    // result is stored in this class.
    return provideZenlaDex(zenlaDexServiceProvider.get());
  }

  public static ZenlaDexFactory create(Provider<ArtworkService> zenlaDexServiceProvider) {
    return new ZenlaDexFactory(zenlaDexServiceProvider);
  }

  public static ArtistImageApi provideZenlaDex(ArtworkService zenlaDexService) {
    // A null from provideSearchEngine is turned into a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(AppServicesModule.INSTANCE.provideSearchEngine(zenlaDexService));
  }
}
