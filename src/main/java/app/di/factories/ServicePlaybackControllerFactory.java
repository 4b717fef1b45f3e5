/*
 * Builds the service-scoped PlaybackControls from a Player, a ConcurrencyHelper and a
 * NavigationAvailability through NetworkModule.provideMediaControls. It takes the same three
 * inputs as PlaybackControllerFactory, which builds the Singleton WidgetActionReceiver through
 * PlayerModule instead, so the two consumers get separate objects even when the inputs are shared.
 * create stores the providers, and they are read only inside get.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.playback.notification.PlaybackControls;
import app.playback.ui.Player;
import app.playback3.ConcurrencyHelper;
import app.playback3.NavigationAvailability;
import javax.inject.Provider;

@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ServiceScoped")
@DaggerGenerated
public final class ServicePlaybackControllerFactory implements Factory<PlaybackControls> {
  private final Provider<Player> playbackManagerProvider;

  private final Provider<ConcurrencyHelper> concurrencyHelperProvider;

  private final Provider<NavigationAvailability> allowedActionsManagerProvider;

  public ServicePlaybackControllerFactory(Provider<Player> playbackManagerProvider,
      Provider<ConcurrencyHelper> concurrencyHelperProvider,
      Provider<NavigationAvailability> allowedActionsManagerProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.concurrencyHelperProvider = concurrencyHelperProvider;
    this.allowedActionsManagerProvider = allowedActionsManagerProvider;
  }

  @Override
  public PlaybackControls get() {
    // Resolved left to right on every call: player, concurrency helper, navigation availability.
    return provide(playbackManagerProvider.get(), concurrencyHelperProvider.get(), allowedActionsManagerProvider.get());
  }

  public static ServicePlaybackControllerFactory create(
      Provider<Player> playbackManagerProvider,
      Provider<ConcurrencyHelper> concurrencyHelperProvider,
      Provider<NavigationAvailability> allowedActionsManagerProvider) {
    return new ServicePlaybackControllerFactory(playbackManagerProvider, concurrencyHelperProvider, allowedActionsManagerProvider);
  }

  public static PlaybackControls provide(Player playbackManager, ConcurrencyHelper concurrencyHelper,
      NavigationAvailability allowedActionsManager) {
    // A null from the module throws NullPointerException before any caller sees it; callers that
    // already hold the three objects can call this directly without a factory.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMediaControls(playbackManager, concurrencyHelper, allowedActionsManager));
  }
}
