/*
 * Produces NavigationAvailability from a Player and a ConnectivityMonitor through
 * AudioFormatModule.provideNavigationAvailability. get() resolves the Player provider before the
 * ConnectivityMonitor provider, because arguments are evaluated left to right, and the static
 * provide turns a null module result into a NullPointerException.
 */
package app.di.factories;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import app.playback.ui.Player;
import app.playback3.NavigationAvailability;
import app.util4.ConnectivityMonitor;
import javax.inject.Provider;

/**
 * Singleton is recorded as metadata only. This class keeps no instance and calls the module again
 * on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConnectivityAwareFactory implements Factory<NavigationAvailability> {
  private final Provider<Player> playbackManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  public ConnectivityAwareFactory(Provider<Player> playbackManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    this.playbackManagerProvider = playbackManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
  }

  @Override
  public NavigationAvailability get() {
    return provide(playbackManagerProvider.get(), connectivityMonitorProvider.get());
  }

  public static ConnectivityAwareFactory create(Provider<Player> playbackManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider) {
    return new ConnectivityAwareFactory(playbackManagerProvider, connectivityMonitorProvider);
  }

  /**
   * The parameter order here, Player then ConnectivityMonitor, is the order in which both values
   * are forwarded to the module method.
   */
  public static NavigationAvailability provide(Player playbackManager,
      ConnectivityMonitor connectivityMonitor) {
    return Preconditions.checkNotNullFromProvides(AudioFormatModule.INSTANCE.provideNavigationAvailability(playbackManager, connectivityMonitor));
  }
}
