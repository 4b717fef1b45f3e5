/*
 * Builds the WidgetActionReceiver by passing a Player, a ConcurrencyHelper and a
 * NavigationAvailability to PlayerModule.provideLivePlayer. create stores the three providers, and
 * they are queried only inside get, so none of those objects is requested until a receiver is.
 * ServicePlaybackControllerFactory feeds the same three types to
 * NetworkModule.provideMediaControls to build the service-scoped PlaybackControls instead.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.playback.ui.Player;
import app.playback3.ConcurrencyHelper;
import app.playback3.NavigationAvailability;
import javax.inject.Provider;
import widget.WidgetActionReceiver;

@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@DaggerGenerated
public final class PlaybackControllerFactory implements Factory<WidgetActionReceiver> {
  private final Provider<Player> playbackManagerProvider;

  private final Provider<ConcurrencyHelper> concurrencyHelperProvider;

  private final Provider<NavigationAvailability> allowedActionsManagerProvider;

  public PlaybackControllerFactory(Provider<Player> playbackManagerProvider,
      Provider<ConcurrencyHelper> concurrencyHelperProvider,
      Provider<NavigationAvailability> allowedActionsManagerProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.concurrencyHelperProvider = concurrencyHelperProvider;
    this.allowedActionsManagerProvider = allowedActionsManagerProvider;
  }

  @Override
  public WidgetActionReceiver get() {
    // Arguments are resolved left to right: player, concurrency helper, then navigation
    // availability.
    return provide(playbackManagerProvider.get(), concurrencyHelperProvider.get(), allowedActionsManagerProvider.get());
  }

  public static PlaybackControllerFactory create(Provider<Player> playbackManagerProvider,
      Provider<ConcurrencyHelper> concurrencyHelperProvider,
      Provider<NavigationAvailability> allowedActionsManagerProvider) {
    return new PlaybackControllerFactory(playbackManagerProvider, concurrencyHelperProvider, allowedActionsManagerProvider);
  }

  public static WidgetActionReceiver provide(Player playbackManager,
      ConcurrencyHelper concurrencyHelper, NavigationAvailability allowedActionsManager) {
    // WidgetActionReceiver is also the type PlaybackWidgetFactory takes as an input; a null result
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(PlayerModule.INSTANCE.provideLivePlayer(playbackManager, concurrencyHelper, allowedActionsManager));
  }
}
