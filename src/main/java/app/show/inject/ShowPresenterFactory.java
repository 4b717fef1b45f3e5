package app.show.inject;

import api.library.LibraryService;
import app.analytics4.AnalyticsTracker;
import app.analytics5.AnalyticsEvents2;
import app.di.StorageConfig;
import app.di.factory.ShowContentPolicy;
import app.di.factory.ShowRepository;
import app.playback.ui.Player;
import app.playback3.ConcurrencyHelper;
import app.util4.ConnectivityMonitor;
import api2.ShowsApi;
import playback.wrapper.ActiveContainerProvider;

import as.e_2;
import as.w_2;
import as.x_2;

import du.c_2;

import h8.i0_2;

/**
 * Holds one source per ShowViewModel dependency. It combines them with the four per-screen values
 * supplied when a view model is requested.
 */
@e_2
@w_2
@x_2
public final class ShowPresenterFactory {
  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<AnalyticsTracker> analyticsServiceProvider;

  private final c_2<ShowContentPolicy> showContentPolicyProvider;

  private final c_2<ShowRepository> showRepositoryProvider;

  private final c_2<LibraryService> favoriteServiceProvider;

  private final c_2<Player> playbackManagerProvider;

  private final c_2<ActiveContainerProvider> activeContainerProvider;

  private final c_2<ShowsApi> recommendationServiceProvider;

  private final c_2<i0_2> workManagerProvider;

  private final c_2<StorageConfig> downloadStorageHolderProvider;

  private final c_2<ConcurrencyHelper> concurrencyHelperProvider;

  /**
   * Only stores the sources; none is resolved here.
   */
  public ShowPresenterFactory(c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<ShowContentPolicy> showContentPolicyProvider,
      c_2<ShowRepository> showRepositoryProvider,
      c_2<LibraryService> favoriteServiceProvider,
      c_2<Player> playbackManagerProvider,
      c_2<ActiveContainerProvider> activeContainerProvider,
      c_2<ShowsApi> recommendationServiceProvider, c_2<i0_2> workManagerProvider,
      c_2<StorageConfig> downloadStorageHolderProvider,
      c_2<ConcurrencyHelper> concurrencyHelperProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.showContentPolicyProvider = showContentPolicyProvider;
    this.showRepositoryProvider = showRepositoryProvider;
    this.favoriteServiceProvider = favoriteServiceProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.activeContainerProvider = activeContainerProvider;
    this.recommendationServiceProvider = recommendationServiceProvider;
    this.workManagerProvider = workManagerProvider;
    this.downloadStorageHolderProvider = downloadStorageHolderProvider;
    this.concurrencyHelperProvider = concurrencyHelperProvider;
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static ShowPresenterFactory create(
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<ShowContentPolicy> showContentPolicyProvider,
      c_2<ShowRepository> showRepositoryProvider,
      c_2<LibraryService> favoriteServiceProvider,
      c_2<Player> playbackManagerProvider,
      c_2<ActiveContainerProvider> activeContainerProvider,
      c_2<ShowsApi> recommendationServiceProvider, c_2<i0_2> workManagerProvider,
      c_2<StorageConfig> downloadStorageHolderProvider,
      c_2<ConcurrencyHelper> concurrencyHelperProvider) {
    return new ShowPresenterFactory(connectivityMonitorProvider, analyticsServiceProvider, showContentPolicyProvider, showRepositoryProvider, favoriteServiceProvider, playbackManagerProvider, activeContainerProvider, recommendationServiceProvider, workManagerProvider, downloadStorageHolderProvider, concurrencyHelperProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. The argument order must
   * match ShowViewModel's constructor. showId and containerUrl are both String, so swapping them
   * still compiles but mixes them up.
   */
  public static ShowViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      AnalyticsTracker analyticsService, ShowContentPolicy showContentPolicy,
      ShowRepository showRepository, LibraryService favoriteService, Player playbackManager,
      ActiveContainerProvider activeContainerProvider, ShowsApi recommendationService,
      i0_2 workManager, StorageConfig downloadStorageHolder,
      ConcurrencyHelper concurrencyHelper, String showId, String containerUrl,
      AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom previousScreen,
      boolean isNonPersonalizedRecommendation) {
    return new ShowViewModel(connectivityMonitor, analyticsService, showContentPolicy, showRepository, favoriteService, playbackManager, activeContainerProvider, recommendationService, workManager, downloadStorageHolder, concurrencyHelper, showId, containerUrl, previousScreen, isNonPersonalizedRecommendation);
  }

  /**
   * Each call resolves every dependency again through get(). It then passes showId, containerUrl,
   * previousScreen and the flag through unchanged. Null or empty ids are not checked here.
   */
  public ShowViewModel createPresenter(String showId, String containerUrl,
      AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom previousScreen,
      boolean isNonPersonalizedRecommendation) {
    return newInstance(connectivityMonitorProvider.get(), analyticsServiceProvider.get(), showContentPolicyProvider.get(), showRepositoryProvider.get(), favoriteServiceProvider.get(), playbackManagerProvider.get(), activeContainerProvider.get(), recommendationServiceProvider.get(), workManagerProvider.get(), downloadStorageHolderProvider.get(), concurrencyHelperProvider.get(), showId, containerUrl, previousScreen, isNonPersonalizedRecommendation);
  }
}
