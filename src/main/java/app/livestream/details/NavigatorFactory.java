/*
 * Creates the LivestreamDetailsNavigator for a fragment, fragment scoped in its metadata. Seven
 * Providers are set at construction. Each get() reads them once, in field order, and passes the
 * values to the static provide, which obtains the navigator from
 * LivestreamNavigatorProvider.INSTANCE.newNavigator. The factory keeps no navigator itself, so
 * sharing across calls is decided by the component that holds it.
 */
package app.livestream.details;

import androidx.fragment.app.Fragment;

import app.hilt.fragment.DownloadDialogHelper;
import app.analytics4.AnalyticsTracker;
import app.playback.ui.Player;
import dagger.internal.Factory;
import javax.inject.Provider;
import navigation.Pathfinder;
import subscription.SubscriptionProvider;
import sharing.ShareService;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class NavigatorFactory implements Factory<LivestreamDetailsNavigator> {
  /**
   * Supplies the host Fragment. The other six Providers cover subscription, analytics, the Player,
   * navigation, sharing and dialogs, and none of them is read until get().
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<ShareService> shareServiceProvider;

  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

  public NavigatorFactory(Provider<Fragment> fragmentProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<Player> playbackManagerProvider, Provider<Pathfinder> pathfinderProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider) {
    this.fragmentProvider = fragmentProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
  }

  /**
   * Each call returns whatever newNavigator gives for freshly read values; nothing is cached
   * between calls.
   */
  @Override
  public LivestreamDetailsNavigator get() {
    // A Provider that throws here stops the call before any later Provider is read and before
    // newNavigator runs.
    return provide(fragmentProvider.get(), subscriptionProvider.get(), analyticsServiceProvider.get(), playbackManagerProvider.get(), pathfinderProvider.get(), shareServiceProvider.get(), alertDialogHelperProvider.get());
  }

  public static NavigatorFactory create(Provider<Fragment> fragmentProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<Player> playbackManagerProvider, Provider<Pathfinder> pathfinderProvider,
      Provider<ShareService> shareServiceProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider) {
    // Equivalent to the constructor and keeps the same parameter order. Each Provider type is
    // distinct, so a swapped argument does not compile.
    return new NavigatorFactory(fragmentProvider, subscriptionProvider, analyticsServiceProvider, playbackManagerProvider, pathfinderProvider, shareServiceProvider, alertDialogHelperProvider);
  }

  public static LivestreamDetailsNavigator provide(Fragment fragment,
      SubscriptionProvider subscriptionProvider, AnalyticsTracker analyticsService,
      Player playbackManager, Pathfinder pathfinder, ShareService shareService,
      DownloadDialogHelper alertDialogHelper) {
    // The navigator comes from the static LivestreamNavigatorProvider.INSTANCE, which takes the
    // seven arguments positionally. The result passes through dagger.internal.Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(LivestreamNavigatorProvider.INSTANCE.newNavigator(fragment, subscriptionProvider, analyticsService, playbackManager, pathfinder, shareService, alertDialogHelper));
  }
}
