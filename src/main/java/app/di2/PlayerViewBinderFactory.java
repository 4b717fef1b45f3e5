/*
 * Dagger factory whose get() resolves a NotificationConfigurator and an ArtworkSource, then the
 * static providePlayerViewBinder calls the module and rejects a null result. The
 * NotificationConfigurator it reads is also the type MediaNotificationFactory consumes, so both
 * notification pieces are built from the same kind of configurator.
 */
package app.di2;

import app.cast.NotificationConfigurator;
import app.playback.notification.ArtworkSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Builds the nested MediaDescriptionAdapter type via PlayerUiModule.provideControlDispatcher from a
 * NotificationConfigurator and an ArtworkSource. No dependency here is qualified.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@QualifierMetadata
@DaggerGenerated
public final class PlayerViewBinderFactory
    implements Factory<com.google.android.exoplayer2.ui.PlayerNotificationManager.MediaDescriptionAdapter> {
  private final Provider<NotificationConfigurator> configProvider;

  private final Provider<ArtworkSource> stateProvider;

  public PlayerViewBinderFactory(Provider<NotificationConfigurator> configProvider,
      Provider<ArtworkSource> stateProvider) {
    this.configProvider = configProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public com.google.android.exoplayer2.ui.PlayerNotificationManager.MediaDescriptionAdapter get() {
    // The configurator is resolved before the artwork source. No result is stored, so any scoping
    // comes only from outside this class.
    return providePlayerViewBinder(configProvider.get(), stateProvider.get());
  }

  public static PlayerViewBinderFactory create(Provider<NotificationConfigurator> configProvider,
      Provider<ArtworkSource> stateProvider) {
    return new PlayerViewBinderFactory(configProvider, stateProvider);
  }

  public static com.google.android.exoplayer2.ui.PlayerNotificationManager.MediaDescriptionAdapter providePlayerViewBinder(
      NotificationConfigurator config, ArtworkSource state) {
    // Passing values straight to this method skips the providers. A null from
    // provideControlDispatcher throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlayerUiModule.INSTANCE.provideControlDispatcher(config, state));
  }
}
