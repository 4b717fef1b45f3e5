/*
 * Supplies the activity-scoped ShareUrlProvider that ConfigModule.provideConfigRepository builds
 * from a PlaylistApi and a ShowCatalogService. get() resolves both providers and routes them
 * through the static provideCatalogRepository, which rejects null.
 */
package app.di7;

import catalog2.ShowCatalogService;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playlists.PlaylistApi;
import sharing.ShareUrlProvider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class ShareUrlProviderFactory implements Factory<ShareUrlProvider> {
  private final Provider<PlaylistApi> playlistsServiceProvider;

  private final Provider<ShowCatalogService> releasesServiceProvider;

  public ShareUrlProviderFactory(Provider<PlaylistApi> playlistsServiceProvider,
      Provider<ShowCatalogService> releasesServiceProvider) {
    this.playlistsServiceProvider = playlistsServiceProvider;
    this.releasesServiceProvider = releasesServiceProvider;
  }

  @Override
  public ShareUrlProvider get() {
    // Nothing is cached here: each call makes a new module call, and the activity scope must be
    // applied around this factory.
    return provideCatalogRepository(playlistsServiceProvider.get(), releasesServiceProvider.get());
  }

  public static ShareUrlProviderFactory create(
      Provider<PlaylistApi> playlistsServiceProvider,
      Provider<ShowCatalogService> releasesServiceProvider) {
    return new ShareUrlProviderFactory(playlistsServiceProvider, releasesServiceProvider);
  }

  public static ShareUrlProvider provideCatalogRepository(PlaylistApi playlistsService,
      ShowCatalogService releasesService) {
    // Throws NullPointerException when the module returns null, so consumers never get a null
    // provider.
    return Preconditions.checkNotNullFromProvides(ConfigModule.INSTANCE.provideConfigRepository(playlistsService, releasesService));
  }
}
