/*
 * Fills the dependency fields of a SearchResultsFragment from eleven providers. injectMembers
 * calls get() on each provider in turn. Its first four values go through
 * BaseFragment_MembersInjector, the fifth through BrowseBaseFragmentMembersInjector, and the last
 * six through this class's static setters. Superclass fields are therefore filled before this
 * fragment's own. PlayContainerManager comes from three separate providers and ConnectivityMonitor
 * from two, each feeding a different class level's field.
 */
package app.search2;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

import app.analytics4.AnalyticsTracker;
import app.api2.ContainerApi;
import app.artist.Sony360Gate;
import app.backstack.OfflineStatusManager;
import app.browsing.BrowseBaseFragmentMembersInjector;
import app.core.LogoutHandler;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;

import navigation.Pathfinder;

import fragments2.BaseFragment_MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class SearchResultsMembersInjector  implements MembersInjector<SearchResultsFragment> {
  /**
   * Providers are stored rather than values; get() is called on every injectMembers, so whether
   * fields share an instance depends on the binding's scope.
   */
  private final Provider<AnalyticsTracker> analyticsService;

  private final Provider<PlayContainerManager> playContainerManagerProvider;

  private final Provider<LogoutHandler> appLogoutHandler;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Feeds the BrowseBaseFragment field; the first PlayContainerManager provider feeds the
   * BaseFragment field instead.
   */
  private final Provider<PlayContainerManager> playContainerManagerProvider2;
  private final Provider<OfflineStatusManager> offlineStatusManager;
  private final Provider<Pathfinder> pathfinder;
  private final Provider<ContainerApi> catalogRepository;
  private final Provider<Sony360Gate> artistContentPolicy;
  /**
   * Third PlayContainerManager provider, used only for this fragment's playbackController.
   */
  private final Provider<PlayContainerManager> playContainerManagerProvider3;
  /**
   * Second ConnectivityMonitor provider, written to connectivityMonitor2 rather than the base
   * class field.
   */
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider2;

  /**
   * Parameter order differs from field order, and several parameters share a type, so swapping two
   * same-typed arguments still compiles but fills the wrong fields.
   */
  public SearchResultsMembersInjector(Provider<AnalyticsTracker> analyticsService, Provider<PlayContainerManager> playContainerManagerProvider, Provider<LogoutHandler> appLogoutHandler, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<PlayContainerManager> playContainerManagerProvider2, Provider<Sony360Gate> artistContentPolicy, Provider<PlayContainerManager> playContainerManagerProvider3, Provider<ConnectivityMonitor> connectivityMonitorProvider2, Provider<OfflineStatusManager> offlineStatusManager, Provider<Pathfinder> pathfinder, Provider<ContainerApi> catalogRepository) {
    this.analyticsService = analyticsService;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.appLogoutHandler = appLogoutHandler;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.playContainerManagerProvider2 = playContainerManagerProvider2;
    this.artistContentPolicy = artistContentPolicy;
    this.playContainerManagerProvider3 = playContainerManagerProvider3;
    this.connectivityMonitorProvider2 = connectivityMonitorProvider2;
    this.offlineStatusManager = offlineStatusManager;
    this.pathfinder = pathfinder;
    this.catalogRepository = catalogRepository;
  }

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    // Base-class fields go first, so they are set before the fragment's own setters run.
    BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    BaseFragment_MembersInjector.injectPlayContainerManager(instance, playContainerManagerProvider.get());
    BaseFragment_MembersInjector.injectAppLogoutHandler(instance, appLogoutHandler.get());
    BaseFragment_MembersInjector.injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    BrowseBaseFragmentMembersInjector.injectPlayContainerManager(instance, playContainerManagerProvider2.get());

    // The remaining values go into this fragment's own fields through the static setters below.
    setArtistContentPolicy(instance, artistContentPolicy.get());
    setPlayContainerManager(instance, playContainerManagerProvider3.get());
    setConnectivityMonitor(instance, connectivityMonitorProvider2.get());
    setOfflineStatusManager(instance, offlineStatusManager.get());
    setPathfinder(instance, pathfinder.get());
    setCatalogRepository(instance, catalogRepository.get());
  }

  public static MembersInjector<SearchResultsFragment> create(Provider<AnalyticsTracker> analyticsService, Provider<PlayContainerManager> playContainerManagerProvider, Provider<LogoutHandler> appLogoutHandler, Provider<ConnectivityMonitor> connectivityMonitorProvider, Provider<PlayContainerManager> playContainerManagerProvider2, Provider<Sony360Gate> artistContentPolicy, Provider<PlayContainerManager> playContainerManagerProvider3, Provider<ConnectivityMonitor> connectivityMonitorProvider2, Provider<OfflineStatusManager> offlineStatusManagerProvider, Provider<Pathfinder> pathfinder, Provider<ContainerApi> catalogRepository) {
      // Passes the providers through in constructor order; the sixth argument is
      // artistContentPolicy, not offlineStatusManager.
      return new SearchResultsMembersInjector(
              analyticsService,
              playContainerManagerProvider,
              appLogoutHandler,
              connectivityMonitorProvider,
              playContainerManagerProvider2,
              artistContentPolicy,
              playContainerManagerProvider3,
              connectivityMonitorProvider2,
              offlineStatusManagerProvider,
              pathfinder,
              catalogRepository
      );
  }

      @InjectedFieldSignature("net.bravatec.livephish.fragments.browsing.search.SearchResultsFragment.artistContentPolicy")
    public static void setArtistContentPolicy(SearchResultsFragment instance, Sony360Gate artistContentPolicy) {
      // Stores the Sony360Gate value in listenerRegistry; the setter name does not match the
      // target field.
      instance.listenerRegistry = artistContentPolicy;
  }
      @InjectedFieldSignature("net.bravatec.livephish.fragments.browsing.search.SearchResultsFragment.catalogRepository")
  public static void setCatalogRepository(SearchResultsFragment instance, ContainerApi catalogRepository) {
      // Stores the ContainerApi value in showRepository.
      instance.showRepository = catalogRepository;
  }
    @InjectedFieldSignature("net.bravatec.livephish.fragments.browsing.search.SearchResultsFragment.connectivityMonitor")
    public static void setConnectivityMonitor(SearchResultsFragment instance, ConnectivityMonitor connectivityMonitor) {
        // Stores this monitor in connectivityMonitor2, separate from the one
        // BaseFragment_MembersInjector sets.
        instance.connectivityMonitor2 = connectivityMonitor;
    }
    @InjectedFieldSignature("net.bravatec.livephish.fragments.browsing.search.SearchResultsFragment.offlineStatusManager")
    public static void setOfflineStatusManager(SearchResultsFragment instance, OfflineStatusManager offlineStatusManager) {
        // Stores the OfflineStatusManager in emptyStateProvider.
        instance.emptyStateProvider = offlineStatusManager;
    }
    @InjectedFieldSignature("net.bravatec.livephish.fragments.browsing.search.SearchResultsFragment.pathfinder")
    public static void setPathfinder(SearchResultsFragment instance, Pathfinder pathfinder) {
        // Stores the Pathfinder in playbackSource.
        instance.playbackSource = pathfinder;
    }

    @InjectedFieldSignature("net.bravatec.livephish.fragments.browsing.search.SearchResultsFragment.playContainerManager")
    public static void setPlayContainerManager(SearchResultsFragment instance,
                                               PlayContainerManager playContainerManager) {
    // Stores the third PlayContainerManager in playbackController, apart from the two superclass
    // fields filled earlier.
    instance.playbackController = playContainerManager;
  }
}
