/*
 * Dagger factory for the activity-scoped DeeplinkHandler. get() reads the MainActivity, Player,
 * RadioManager and PendingNavActionsManager providers and passes the four values, in that order,
 * to ActivityModule.INSTANCE.provideMainNavigator. create() only wraps the providers.
 * provideMainNavigation takes the instances directly, so code that already holds them can skip the
 * providers.
 */
package app.di7;

import app.playback.ui.Player;

import app.deeplink.handler.DeeplinkHandler;
import navigation.PendingNavActionsManager;

import net.bravatec.livephish.ui.activity.main.MainActivity;

import radio.RadioManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Activity-scoped DeeplinkHandler tied to the MainActivity of the current activity component. Each
 * new activity component builds a new one.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class MainNavigationFactory implements Factory<DeeplinkHandler> {
  /**
   * The four provider fields are read only in get(), in declaration order, and each matches the
   * parameter at the same position.
   */
  private final Provider<MainActivity> mainActivityProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<RadioManager> radioManagerProvider;

  private final Provider<PendingNavActionsManager> pendingNavActionsManagerProvider;

  public MainNavigationFactory(Provider<MainActivity> mainActivityProvider,
      Provider<Player> playbackManagerProvider,
      Provider<RadioManager> radioManagerProvider,
      Provider<PendingNavActionsManager> pendingNavActionsManagerProvider) {
    this.mainActivityProvider = mainActivityProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.radioManagerProvider = radioManagerProvider;
    this.pendingNavActionsManagerProvider = pendingNavActionsManagerProvider;
  }

  @Override
  public DeeplinkHandler get() {
    // All four providers are consulted on every call, and the factory keeps no handler, so each
    // call asks the module again.
    return provideMainNavigation(mainActivityProvider.get(), playbackManagerProvider.get(), radioManagerProvider.get(), pendingNavActionsManagerProvider.get());
  }

  public static MainNavigationFactory create(Provider<MainActivity> mainActivityProvider,
      Provider<Player> playbackManagerProvider,
      Provider<RadioManager> radioManagerProvider,
      Provider<PendingNavActionsManager> pendingNavActionsManagerProvider) {
    return new MainNavigationFactory(mainActivityProvider, playbackManagerProvider, radioManagerProvider, pendingNavActionsManagerProvider);
  }

  public static DeeplinkHandler provideMainNavigation(MainActivity mainActivity,
      Player playbackManager, RadioManager radioManager,
      PendingNavActionsManager pendingNavActionsManager) {
    // The parameter called playbackManager holds the Player instance. The Dagger check turns a
    // null from provideMainNavigator into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ActivityModule.INSTANCE.provideMainNavigator(mainActivity, playbackManager, radioManager, pendingNavActionsManager));
  }
}
