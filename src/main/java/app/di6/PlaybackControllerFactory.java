/*
 * Supplies a singleton-scoped logging tree by passing seven dependencies to
 * ScreenModule.INSTANCE.providePlayerScreen: user preferences, a subscription source, a
 * connectivity monitor, a Context, a Player, a retry state manager and a CoroutineScope. Each is
 * held as a Provider and resolved only when get() runs, in constructor order, before the static
 * provide method is called. Two qualifier names are recorded for the binding, so those
 * dependencies must match the qualified keys rather than plain ones. ConnectivityMonitorFactory
 * and UserDataStoreFactory in this package produce the ConnectivityMonitor and UserPreferences
 * types used here.
 */
package app.di6;

import android.content.Context;
import app.util4.ConnectivityMonitor;
import kotlinx.coroutines.CoroutineScope;
import app.logging.CrashlyticsTree;
import app.playback.ui.Player;
import app.preferences.UserPreferences;
import app.playback.queue2.RetryStateManager;
import subscription.SubscriptionProvider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * The first qualifier name is the application-context qualifier. The second marks an
 * application-wide scope.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "net.bravatec.livephish.di.playback.ApplicationScope"
})
@DaggerGenerated
public final class PlaybackControllerFactory implements Factory<CrashlyticsTree> {
  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<RetryStateManager> retryStateManagerProvider;

  private final Provider<CoroutineScope> externalScopeProvider;

  // The seven providers are stored exactly as given. Parameter order here must match both create()
  // and the order of the fields read in get().
  public PlaybackControllerFactory(Provider<UserPreferences> userStorageProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<Context> contextProvider,
      Provider<Player> playbackManagerProvider,
      Provider<RetryStateManager> retryStateManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    this.userStorageProvider = userStorageProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.contextProvider = contextProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.retryStateManagerProvider = retryStateManagerProvider;
    this.externalScopeProvider = externalScopeProvider;
  }

  @Override
  public app.logging.CrashlyticsTree get() {
    // All seven providers are resolved in declaration order on each call. An exception from any
    // one propagates before the module runs, and no partial result is kept. The seven types all
    // differ, so a reorder of these arguments would not compile.
    return providePlaybackController(userStorageProvider.get(), subscriptionProvider.get(), connectivityMonitorProvider.get(), contextProvider.get(), playbackManagerProvider.get(), retryStateManagerProvider.get(), externalScopeProvider.get());
  }

  public static PlaybackControllerFactory create(
      Provider<UserPreferences> userStorageProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<Context> contextProvider,
      Provider<Player> playbackManagerProvider,
      Provider<RetryStateManager> retryStateManagerProvider,
      Provider<CoroutineScope> externalScopeProvider) {
    // Returns a new factory on every call. It holds only the seven providers, so two factories
    // built from the same providers behave alike.
    return new PlaybackControllerFactory(userStorageProvider, subscriptionProvider, connectivityMonitorProvider, contextProvider, playbackManagerProvider, retryStateManagerProvider, externalScopeProvider);
  }

  public static CrashlyticsTree providePlaybackController(UserPreferences userStorage,
      SubscriptionProvider subscriptionProvider, ConnectivityMonitor connectivityMonitor, Context context,
      Player playbackManager,
      RetryStateManager retryStateManager, CoroutineScope externalScope) {
    // Arguments are forwarded in declaration order, and a null from providePlayerScreen makes
    // checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ScreenModule.INSTANCE.providePlayerScreen(userStorage, subscriptionProvider, connectivityMonitor, context, playbackManager, retryStateManager, externalScope));
  }
}
