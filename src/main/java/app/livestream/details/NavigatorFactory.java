package app.livestream.details;

import androidx.fragment.app.Fragment;

import app.hilt.fragment.DownloadDialogHelper;
import app.analytics4.AnalyticsTracker;
import app.playback.ui.Player;
import as.h_2;
import du.c_2;
import pathfinding.Pathfinder;
import subscription.SubscriptionProvider;
import sharing.ShareService;

/**
 * Fragment-scoped by the annotation string. Field names differ from their types:
 * playbackManagerProvider holds a Player and alertDialogHelperProvider a DownloadDialogHelper.
 */
@as.e_2
@as.w_2
@as.x_2("dagger.hilt.android.scopes.FragmentScoped")
public final class NavigatorFactory implements h_2<LivestreamDetailsNavigator> {
  private final c_2<Fragment> fragmentProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  private final c_2<AnalyticsTracker> analyticsServiceProvider;

  private final c_2<Player> playbackManagerProvider;

  private final c_2<Pathfinder> pathfinderProvider;

  private final c_2<ShareService> shareServiceProvider;

  private final c_2<DownloadDialogHelper> alertDialogHelperProvider;

  public NavigatorFactory(c_2<Fragment> fragmentProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<Player> playbackManagerProvider, c_2<Pathfinder> pathfinderProvider,
      c_2<ShareService> shareServiceProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider) {
    this.fragmentProvider = fragmentProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.shareServiceProvider = shareServiceProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
  }

  @Override
  public LivestreamDetailsNavigator get() {
    // Every call reads all seven holders in constructor order. This class keeps nothing between
    // calls.
    return provide(fragmentProvider.get(), subscriptionProvider.get(), analyticsServiceProvider.get(), playbackManagerProvider.get(), pathfinderProvider.get(), shareServiceProvider.get(), alertDialogHelperProvider.get());
  }

  public static NavigatorFactory create(c_2<Fragment> fragmentProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<Player> playbackManagerProvider, c_2<Pathfinder> pathfinderProvider,
      c_2<ShareService> shareServiceProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider) {
    return new NavigatorFactory(fragmentProvider, subscriptionProvider, analyticsServiceProvider, playbackManagerProvider, pathfinderProvider, shareServiceProvider, alertDialogHelperProvider);
  }

  /**
   * Static, so a caller holding the seven dependencies can build a navigator without a factory
   * instance.
   */
  public static LivestreamDetailsNavigator provide(Fragment fragment,
      SubscriptionProvider subscriptionProvider, AnalyticsTracker analyticsService,
      Player playbackManager, Pathfinder pathfinder, ShareService shareService,
      DownloadDialogHelper alertDialogHelper) {
    // The navigator comes from the static LivestreamNavigatorProvider.instance, which takes the
    // seven arguments positionally. The result passes through as.s_2.f.
    return as.s_2.f(LivestreamNavigatorProvider.instance.newNavigator(fragment, subscriptionProvider, analyticsService, playbackManager, pathfinder, shareService, alertDialogHelper));
  }
}
