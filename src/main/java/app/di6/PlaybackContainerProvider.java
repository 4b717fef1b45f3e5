/*
 * Builds the PlaybackManagerWrapper for an activity by gathering six collaborators and passing
 * them to NowPlayingModule.provideNowPlayingPresenter: the Player, MediaItemConverter,
 * ActiveContainerProvider, ConcurrencyHelper, LocalPlayListsController and the Activity itself. A
 * factory made with create stores the six providers and resolves every one of them on each get
 * call. The cost and identity of each dependency therefore follow the providers' own scoping. The
 * static providePlaybackContainer can be called with values already in hand and applies the
 * non-null check.
 */
package app.di6;

import android.app.Activity;
import app.download.LocalPlayListsController;
import app.playback.ui.Player;
import app.playback3.ConcurrencyHelper;
import app.playback3.MediaItemConverter;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import playback.wrapper.ActiveContainerProvider;
import playback.wrapper.PlaybackManagerWrapper;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackContainerProvider implements Factory<PlaybackManagerWrapper> {
  /**
   * Supplies the Player passed first to the module method.
   */
  private final Provider<Player> playbackManagerProvider;

  private final Provider<MediaItemConverter> mediaItemConverterProvider;

  /**
   * The Provider here produces an object that is itself of type ActiveContainerProvider. get
   * unwraps one level and passes that object on.
   */
  private final Provider<ActiveContainerProvider> activeContainerProvider;

  private final Provider<ConcurrencyHelper> concurrencyHelperProvider;

  private final Provider<LocalPlayListsController> localPlaylistsControllerProvider;

  /**
   * The Activity comes last in the constructor, in create and in the module call. Adding a
   * dependency means keeping the argument order identical in create, get and
   * providePlaybackContainer.
   */
  private final Provider<Activity> activityProvider;

  public PlaybackContainerProvider(Provider<Player> playbackManagerProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider,
      Provider<ActiveContainerProvider> activeContainerProvider,
      Provider<ConcurrencyHelper> concurrencyHelperProvider,
      Provider<LocalPlayListsController> localPlaylistsControllerProvider,
      Provider<Activity> activityProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.mediaItemConverterProvider = mediaItemConverterProvider;
    this.activeContainerProvider = activeContainerProvider;
    this.concurrencyHelperProvider = concurrencyHelperProvider;
    this.localPlaylistsControllerProvider = localPlaylistsControllerProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public PlaybackManagerWrapper get() {
    // All six get calls run, left to right, before the module is entered. If any provider throws,
    // no wrapper is built.
    return providePlaybackContainer(playbackManagerProvider.get(), mediaItemConverterProvider.get(), activeContainerProvider.get(), concurrencyHelperProvider.get(), localPlaylistsControllerProvider.get(), activityProvider.get());
  }

  public static PlaybackContainerProvider create(Provider<Player> playbackManagerProvider,
      Provider<MediaItemConverter> mediaItemConverterProvider,
      Provider<ActiveContainerProvider> activeContainerProvider,
      Provider<ConcurrencyHelper> concurrencyHelperProvider,
      Provider<LocalPlayListsController> localPlaylistsControllerProvider,
      Provider<Activity> activityProvider) {
    return new PlaybackContainerProvider(playbackManagerProvider, mediaItemConverterProvider, activeContainerProvider, concurrencyHelperProvider, localPlaylistsControllerProvider, activityProvider);
  }

  public static PlaybackManagerWrapper providePlaybackContainer(Player playbackManager,
      MediaItemConverter mediaItemConverter, ActiveContainerProvider activeContainerProvider,
      ConcurrencyHelper concurrencyHelper, LocalPlayListsController localPlaylistsController,
      Activity activity) {
    return Preconditions.checkNotNullFromProvides(NowPlayingModule.INSTANCE.provideNowPlayingPresenter(playbackManager, mediaItemConverter, activeContainerProvider, concurrencyHelper, localPlaylistsController, activity));
  }
}
