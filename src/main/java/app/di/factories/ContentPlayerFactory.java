/*
 * Assembles the ActiveContainerProvider by calling ContentModule.provideActiveContainerProvider
 * with a Player, an AccessController and a MediaItemConverter. The three providers are stored at
 * construction, and each is asked for its value once per get(). The values are then passed by
 * position to the static provide, which turns a null module result into a NullPointerException
 * instead of returning it.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.api2.AccessController;
import app.playback.ui.Player;
import app.playback3.MediaItemConverter;
import javax.inject.Provider;
import playback.wrapper.ActiveContainerProvider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContentPlayerFactory implements Factory<ActiveContainerProvider> {
  /**
   * Each Provider field defers creating its dependency until get() runs, so storing it here builds
   * none of the Player, AccessController or MediaItemConverter.
   */
  private final Provider<Player> playbackManagerProvider;

  private final Provider<AccessController> contentPermissionsProvider;

  private final Provider<MediaItemConverter> mediaItemConverterProvider;

  public ContentPlayerFactory(Provider<Player> playbackManagerProvider,
      Provider<AccessController> contentPermissionsProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.contentPermissionsProvider = contentPermissionsProvider;
    this.mediaItemConverterProvider = mediaItemConverterProvider;
  }

  @Override
  public ActiveContainerProvider get() {
    // The arguments resolve in order: Player, then AccessController, then MediaItemConverter. A
    // failure in an earlier provider skips the later ones and the module call.
    return provide(playbackManagerProvider.get(), contentPermissionsProvider.get(), mediaItemConverterProvider.get());
  }

  /**
   * Each call returns a new factory that stores the same Provider objects it was given. Whatever
   * those providers share internally is therefore shared with every other holder of them.
   */
  public static ContentPlayerFactory create(Provider<Player> playbackManagerProvider,
      Provider<AccessController> contentPermissionsProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider) {
    return new ContentPlayerFactory(playbackManagerProvider, contentPermissionsProvider, mediaItemConverterProvider);
  }

  public static ActiveContainerProvider provide(Player playbackManager,
      AccessController contentPermissions, MediaItemConverter mediaItemConverter) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.provideActiveContainerProvider(playbackManager, contentPermissions, mediaItemConverter));
  }
}
