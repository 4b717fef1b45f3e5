package app.home;

import androidx.fragment.app.Fragment;

import app.analytics4.AnalyticsTracker;
import app.browse.PendingNavigation;
import app.hilt.fragment.DownloadDialogHelper;
import app.util4.ConnectivityMonitor;
import as.h_2;
import du.c_2;
import followartist.FollowArtistRepository;

/**
 * The scope string ties this binding to a fragment scope, and the HomeNavigator it builds takes
 * that Fragment as its first argument.
 */
@as.e_2
@as.w_2
@as.x_2("dagger.hilt.android.scopes.FragmentScoped")
public final class FragmentDependenciesFactory implements h_2<HomeNavigator> {
  /**
   * Field names differ from their types: analyticsServiceProvider holds an AnalyticsTracker,
   * followedArtistsProvider a FollowArtistRepository and watchOriginTrackerProvider a
   * PendingNavigation.
   */
  private final c_2<Fragment> fragmentProvider;

  private final c_2<AnalyticsTracker> analyticsServiceProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<DownloadDialogHelper> alertDialogHelperProvider;

  private final c_2<FollowArtistRepository> followedArtistsProvider;

  private final c_2<PendingNavigation> watchOriginTrackerProvider;

  public FragmentDependenciesFactory(c_2<Fragment> fragmentProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<FollowArtistRepository> followedArtistsProvider,
      c_2<PendingNavigation> watchOriginTrackerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.followedArtistsProvider = followedArtistsProvider;
    this.watchOriginTrackerProvider = watchOriginTrackerProvider;
  }

  @Override
  public HomeNavigator get() {
    // Each call reads all six holders once, in constructor order, and passes them straight to
    // provide. Nothing is cached in this class.
    return provide(fragmentProvider.get(), analyticsServiceProvider.get(), connectivityMonitorProvider.get(), alertDialogHelperProvider.get(), followedArtistsProvider.get(), watchOriginTrackerProvider.get());
  }

  public static FragmentDependenciesFactory create(c_2<Fragment> fragmentProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<FollowArtistRepository> followedArtistsProvider,
      c_2<PendingNavigation> watchOriginTrackerProvider) {
    return new FragmentDependenciesFactory(fragmentProvider, analyticsServiceProvider, connectivityMonitorProvider, alertDialogHelperProvider, followedArtistsProvider, watchOriginTrackerProvider);
  }

  public static HomeNavigator provide(Fragment fragment, AnalyticsTracker analyticsService,
      ConnectivityMonitor connectivityMonitor, DownloadDialogHelper alertDialogHelper,
      FollowArtistRepository followedArtists, PendingNavigation watchOriginTracker) {
    // Static, so a caller that already has the six dependencies can build the navigator without a
    // factory instance. The result goes through as.s_2.f before it is returned.
    return as.s_2.f(HomeModule.INSTANCE.provideHomeNavigator(fragment, analyticsService, connectivityMonitor, alertDialogHelper, followedArtists, watchOriginTracker));
  }
}
