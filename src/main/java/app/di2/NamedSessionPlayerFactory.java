/*
 * Adapts a LocalPlayer into the Named SessionPlayer for the service scope:
 * ServiceModule.provideLocalPlayer receives the player together with a MediaItemConverter and
 * returns the SessionPlayer. PlayerFactory is the factory shown here that yields a LocalPlayer,
 * built from a focus controller, an ExoPlayer, a queue and a listener.
 */
package app.di2;

import androidx.media2.common.SessionPlayer;
import app.playback.cast.LocalPlayer;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import com.google.android.exoplayer2.ext.media2.MediaItemConverter;

@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NamedSessionPlayerFactory implements Factory<SessionPlayer> {
  private final Provider<LocalPlayer> playerProvider;

  /**
   * Supplies the MediaItemConverter that provideLocalPlayer receives as its second argument.
   */
  private final Provider<MediaItemConverter> controllerProvider;

  public NamedSessionPlayerFactory(Provider<LocalPlayer> playerProvider,
      Provider<MediaItemConverter> controllerProvider) {
    this.playerProvider = playerProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public SessionPlayer get() {
    // The LocalPlayer from PlayerFactory is resolved before the MediaItemConverter on every call. No
    // SessionPlayer is cached here.
    return provideSessionPlayer(playerProvider.get(), controllerProvider.get());
  }

  public static NamedSessionPlayerFactory create(Provider<LocalPlayer> playerProvider,
      Provider<MediaItemConverter> controllerProvider) {
    return new NamedSessionPlayerFactory(playerProvider, controllerProvider);
  }

  /**
   * Passes both values through unchanged, and fails with a NullPointerException if the module
   * returns null.
   */
  public static SessionPlayer provideSessionPlayer(LocalPlayer player, MediaItemConverter controller) {
    return Preconditions.checkNotNullFromProvides(
        ServiceModule.INSTANCE.provideLocalPlayer(player, controller));
  }
}
