/*
 * Builds a HomeNavigator for Dagger from six injected dependencies, with fragment scope named in
 * its metadata. The constructor or create stores one Provider per dependency. Each get() call then
 * pulls one value from every Provider, in a fixed order, and hands them to the static provide,
 * which asks HomeModule.INSTANCE.provideHomeNavigator for the navigator. No value is cached here,
 * so whether repeated get() calls share objects depends on the Providers and on the component that
 * holds this factory.
 */
package app.home;

import androidx.fragment.app.Fragment;

import app.analytics4.AnalyticsTracker;
import app.browse.PendingNavigation;
import app.hilt.fragment.DownloadDialogHelper;
import app.util4.ConnectivityMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;
import followartist.FollowArtistRepository;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
public final class FragmentDependenciesFactory implements Factory<HomeNavigator> {
  /**
   * Supplies the Fragment handed to the navigator. Like the other five Provider fields, it is set
   * once in the constructor and never reassigned.
   */
  private final Provider<Fragment> fragmentProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

  private final Provider<FollowArtistRepository> followedArtistsProvider;

  private final Provider<PendingNavigation> watchOriginTrackerProvider;

  /**
   * The six Providers are positional and of distinct types, so swapping two of them does not
   * compile. None is read here.
   */
  public FragmentDependenciesFactory(Provider<Fragment> fragmentProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<FollowArtistRepository> followedArtistsProvider,
      Provider<PendingNavigation> watchOriginTrackerProvider) {
    this.fragmentProvider = fragmentProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.followedArtistsProvider = followedArtistsProvider;
    this.watchOriginTrackerProvider = watchOriginTrackerProvider;
  }

  @Override
  public HomeNavigator get() {
    // Reads the six Providers left to right, fragment first. If one throws, the call stops before
    // the later ones are read and before provideHomeNavigator runs.
    return provide(fragmentProvider.get(), analyticsServiceProvider.get(), connectivityMonitorProvider.get(), alertDialogHelperProvider.get(), followedArtistsProvider.get(), watchOriginTrackerProvider.get());
  }

  public static FragmentDependenciesFactory create(Provider<Fragment> fragmentProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<FollowArtistRepository> followedArtistsProvider,
      Provider<PendingNavigation> watchOriginTrackerProvider) {
    // Equivalent to the constructor: it stores the same six Providers without reading any of them.
    return new FragmentDependenciesFactory(fragmentProvider, analyticsServiceProvider, connectivityMonitorProvider, alertDialogHelperProvider, followedArtistsProvider, watchOriginTrackerProvider);
  }

  public static HomeNavigator provide(Fragment fragment, AnalyticsTracker analyticsService,
      ConnectivityMonitor connectivityMonitor, DownloadDialogHelper alertDialogHelper,
      FollowArtistRepository followedArtists, PendingNavigation watchOriginTracker) {
    // Static, so a caller that already has the six dependencies can build the navigator without a
    // factory instance. The result goes through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(HomeModule.INSTANCE.provideHomeNavigator(fragment, analyticsService, connectivityMonitor, alertDialogHelper, followedArtists, watchOriginTracker));
  }
}
