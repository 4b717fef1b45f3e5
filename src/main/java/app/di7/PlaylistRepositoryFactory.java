/*
 * Builds the singleton UserDataApi from a PlaylistApi, a LocalPlayListsController and a
 * SubscriptionGate, with construction delegated to AppServicesModule.provideRecorder. The
 * constructor and create() only store providers. get() resolves them in declaration order, and the
 * static provide method fails fast on null.
 */
package app.di7;

import app.api2.UserDataApi;
import app.download.LocalPlayListsController;
import app.subscription.SubscriptionGate;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playlists.PlaylistApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class PlaylistRepositoryFactory implements Factory<UserDataApi> {
  private final Provider<PlaylistApi> playlistsServiceProvider;

  private final Provider<LocalPlayListsController> localPlayListsControllerProvider;

  /**
   * Provides the SubscriptionGate passed as the third module argument. Like the others, it is not
   * resolved until get().
   */
  private final Provider<SubscriptionGate> playlistContentPolicyProvider;

  public PlaylistRepositoryFactory(Provider<PlaylistApi> playlistsServiceProvider,
      Provider<LocalPlayListsController> localPlayListsControllerProvider,
      Provider<SubscriptionGate> playlistContentPolicyProvider) {
    this.playlistsServiceProvider = playlistsServiceProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
    this.playlistContentPolicyProvider = playlistContentPolicyProvider;
  }

  @Override
  public UserDataApi get() {
    // Each call resolves all three providers and makes a new module call. On its own, this factory
    // returns a distinct object each time unless the module returns a shared one.
    return providePlaylistRepository(playlistsServiceProvider.get(), localPlayListsControllerProvider.get(), playlistContentPolicyProvider.get());
  }

  public static PlaylistRepositoryFactory create(
      Provider<PlaylistApi> playlistsServiceProvider,
      Provider<LocalPlayListsController> localPlayListsControllerProvider,
      Provider<SubscriptionGate> playlistContentPolicyProvider) {
    return new PlaylistRepositoryFactory(playlistsServiceProvider, localPlayListsControllerProvider, playlistContentPolicyProvider);
  }

  public static UserDataApi providePlaylistRepository(PlaylistApi playlistsService,
      LocalPlayListsController localPlayListsController,
      SubscriptionGate playlistContentPolicy) {
    // A null module result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppServicesModule.INSTANCE.provideRecorder(playlistsService, localPlayListsController, playlistContentPolicy));
  }
}
