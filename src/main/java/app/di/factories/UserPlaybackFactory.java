/*
 * Produces the WidgetStateSource from UserPreferences and the Player via
 * PlayerModule.provideStateHolder. The component calls create once with both providers; each get
 * resolves preferences first, then the player, and passes them in that order.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.playback.ui.Player;
import app.preferences.UserPreferences;
import javax.inject.Provider;
import player.widget.WidgetStateSource;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class UserPlaybackFactory implements Factory<WidgetStateSource> {
  /**
   * Read only inside get, never in the constructor.
   */
  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<Player> playbackManagerProvider;

  public UserPlaybackFactory(Provider<UserPreferences> userStorageProvider,
      Provider<Player> playbackManagerProvider) {
    this.userStorageProvider = userStorageProvider;
    this.playbackManagerProvider = playbackManagerProvider;
  }

  @Override
  public WidgetStateSource get() {
    return provide(userStorageProvider.get(), playbackManagerProvider.get());
  }

  public static UserPlaybackFactory create(Provider<UserPreferences> userStorageProvider,
      Provider<Player> playbackManagerProvider) {
    return new UserPlaybackFactory(userStorageProvider, playbackManagerProvider);
  }

  /**
   * Static entry point for callers that already hold both objects; a null WidgetStateSource from
   * the module raises NullPointerException.
   */
  public static WidgetStateSource provide(UserPreferences userStorage, Player playbackManager) {
    return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.provideStateHolder(userStorage, playbackManager));
  }
}
