/*
 * Dagger factory that builds a SessionPatchingCallback via
 * ServiceModule.provideNotificationManager from a MediaSessionAccessManager, an ErrorInfoProvider,
 * a Player and an ItemArtLoader. get() resolves the four providers in field order, and the static
 * method checks the module result for null. The MediaSessionAccessManager input is the same type
 * ControllerViewFactory takes.
 */
package app.di2;

import app.media.session.ErrorInfoProvider;
import app.media.session.ItemArtLoader;
import app.media.session.SessionPatchingCallback;
import app.playback.inject.MediaSessionAccessManager;
import app.playback.ui.Player;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlaybackPresenterFactory implements Factory<SessionPatchingCallback> {
  private final Provider<MediaSessionAccessManager> playerProvider;

  private final Provider<ErrorInfoProvider> viewProvider;

  /**
   * Player here is the imported app.playback.ui.Player type, not a media2 or ExoPlayer player.
   */
  private final Provider<Player> controllerProvider;

  private final Provider<ItemArtLoader> stateProvider;

  public PlaybackPresenterFactory(Provider<MediaSessionAccessManager> playerProvider,
      Provider<ErrorInfoProvider> viewProvider, Provider<Player> controllerProvider,
      Provider<ItemArtLoader> stateProvider) {
    this.playerProvider = playerProvider;
    this.viewProvider = viewProvider;
    this.controllerProvider = controllerProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public SessionPatchingCallback get() {
    // Each call resolves all four inputs afresh and runs the module method again. Whether calls
    // share objects depends on how the providers and the component scope them.
    return providePlaybackPresenter(playerProvider.get(), viewProvider.get(), controllerProvider.get(), stateProvider.get());
  }

  public static PlaybackPresenterFactory create(Provider<MediaSessionAccessManager> playerProvider,
      Provider<ErrorInfoProvider> viewProvider, Provider<Player> controllerProvider,
      Provider<ItemArtLoader> stateProvider) {
    return new PlaybackPresenterFactory(playerProvider, viewProvider, controllerProvider, stateProvider);
  }

  public static SessionPatchingCallback providePlaybackPresenter(MediaSessionAccessManager player,
      ErrorInfoProvider view, Player controller, ItemArtLoader state) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideNotificationManager(player, view, controller, state));
  }
}
