package app.search2;

import as.e_2;
import as.k_2;
import as.w_2;

import du.c_2;

import tq.g_2;

import app.analytics4.AnalyticsTracker;
import app.api2.ContainerApi;
import app.artist.Sony360Gate;
import app.backstack.OfflineStatusManager;
import app.browsing.BrowseBaseFragmentMembersInjector;
import app.core.LogoutHandler;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;

import app.navigation.Pathfinder;

import fragments2.BaseFragment_MembersInjector;

@e_2
@w_2
public final class SearchResultsMembersInjector  implements g_2<SearchResultsFragment> {
  private final c_2<AnalyticsTracker> analyticsService;

  private final c_2<PlayContainerManager> playContainerManagerProvider;

  private final c_2<LogoutHandler> appLogoutHandler;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<PlayContainerManager> playContainerManagerProvider2;
  private final c_2<OfflineStatusManager> offlineStatusManager;
  private final c_2<Pathfinder> pathfinder;
  private final c_2<ContainerApi> catalogRepository;
  private final c_2<Sony360Gate> artistContentPolicy;
  private final c_2<PlayContainerManager> playContainerManagerProvider3;
  private final c_2<ConnectivityMonitor> connectivityMonitorProvider2;

  /**
   * Arguments are positional. Three PlayContainerManager and two ConnectivityMonitor providers
   * share a type, so swapping them still compiles and fills the wrong field. The parameter order
   * here also differs from the field declaration order.
   */
  public SearchResultsMembersInjector(c_2<AnalyticsTracker> analyticsService, c_2<PlayContainerManager> playContainerManagerProvider, c_2<LogoutHandler> appLogoutHandler, c_2<ConnectivityMonitor> connectivityMonitorProvider, c_2<PlayContainerManager> playContainerManagerProvider2, c_2<Sony360Gate> artistContentPolicy, c_2<PlayContainerManager> playContainerManagerProvider3, c_2<ConnectivityMonitor> connectivityMonitorProvider2, c_2<OfflineStatusManager> offlineStatusManager, c_2<Pathfinder> pathfinder, c_2<ContainerApi> catalogRepository) {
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
    // Each provider's get() runs once per injectMembers call, in exactly this order.
    BaseFragment_MembersInjector.injectAnalyticsService(instance, analyticsService.get());
    BaseFragment_MembersInjector.injectPlayContainerManager(instance, playContainerManagerProvider.get());
    BaseFragment_MembersInjector.injectAppLogoutHandler(instance, appLogoutHandler.get());
    BaseFragment_MembersInjector.injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    BrowseBaseFragmentMembersInjector.injectPlayContainerManager(instance, playContainerManagerProvider2.get());

    // The last six values go into fields whose names differ from the setter names. For example,
    // artistContentPolicy is stored in listenerRegistry.
    setArtistContentPolicy(instance, artistContentPolicy.get());
    setPlayContainerManager(instance, playContainerManagerProvider3.get());
    setConnectivityMonitor(instance, connectivityMonitorProvider2.get());
    setOfflineStatusManager(instance, offlineStatusManager.get());
    setPathfinder(instance, pathfinder.get());
    setCatalogRepository(instance, catalogRepository.get());
  }

  /**
   * Parameter order must match the constructor. offlineStatusManagerProvider is ninth here, after
   * connectivityMonitorProvider2, not where its field is declared.
   */
  public static g_2<SearchResultsFragment> create(c_2<AnalyticsTracker> analyticsService, c_2<PlayContainerManager> playContainerManagerProvider, c_2<LogoutHandler> appLogoutHandler, c_2<ConnectivityMonitor> connectivityMonitorProvider, c_2<PlayContainerManager> playContainerManagerProvider2, c_2<Sony360Gate> artistContentPolicy, c_2<PlayContainerManager> playContainerManagerProvider3, c_2<ConnectivityMonitor> connectivityMonitorProvider2, c_2<OfflineStatusManager> offlineStatusManagerProvider, c_2<Pathfinder> pathfinder, c_2<ContainerApi> catalogRepository) {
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

      /**
       * The key in this annotation names artistContentPolicy, but the field assigned is
       * listenerRegistry. Search for both when renaming.
       */
      @k_2("net.bravatec.livephish.fragments.browsing.search.SearchResultsFragment.artistContentPolicy")
    public static void setArtistContentPolicy(SearchResultsFragment instance, Sony360Gate artistContentPolicy) {
      instance.listenerRegistry = artistContentPolicy;
  }
      /**
       * The value is stored in showRepository, not in a field called catalogRepository.
       */
      @k_2("net.bravatec.livephish.fragments.browsing.search.SearchResultsFragment.catalogRepository")
  public static void setCatalogRepository(SearchResultsFragment instance, ContainerApi catalogRepository) {
      instance.showRepository = catalogRepository;
  }
    @k_2("net.bravatec.livephish.fragments.browsing.search.SearchResultsFragment.connectivityMonitor")
    public static void setConnectivityMonitor(SearchResultsFragment instance, ConnectivityMonitor connectivityMonitor) {
        instance.connectivityMonitor2 = connectivityMonitor;
    }
    /**
     * The value is stored in emptyStateProvider.
     */
    @k_2("net.bravatec.livephish.fragments.browsing.search.SearchResultsFragment.offlineStatusManager")
    public static void setOfflineStatusManager(SearchResultsFragment instance, OfflineStatusManager offlineStatusManager) {
        instance.emptyStateProvider = offlineStatusManager;
    }
    /**
     * The value is stored in playbackSource.
     */
    @k_2("net.bravatec.livephish.fragments.browsing.search.SearchResultsFragment.pathfinder")
    public static void setPathfinder(SearchResultsFragment instance, Pathfinder pathfinder) {
        instance.playbackSource = pathfinder;
    }

    /**
     * This receives playContainerManagerProvider3 and stores it in playbackController. It is
     * separate from the two superclass PlayContainerManager setters above.
     */
    @k_2("net.bravatec.livephish.fragments.browsing.search.SearchResultsFragment.playContainerManager")
    public static void setPlayContainerManager(SearchResultsFragment instance,
                                               PlayContainerManager playContainerManager) {
    instance.playbackController = playContainerManager;
  }
}
