/*
 * Builds ShowViewModel instances that combine eleven injected dependencies with four values known
 * only when a show screen opens. The eleven providers are stored at construction. Each call to
 * createPresenter resolves every provider with get() and passes the results to newInstance,
 * followed by the show id, container URL, opening screen and recommendation flag. newInstance then
 * calls the ShowViewModel constructor. ShowPresenterFactoryImpl wraps this class so that it can
 * serve as ShowViewModel.Factory.
 */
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

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import androidx.work.WorkManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShowPresenterFactory {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Yields an AnalyticsTracker, passed to the view model as analyticsService.
   */
  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<ShowContentPolicy> showContentPolicyProvider;

  private final Provider<ShowRepository> showRepositoryProvider;

  /**
   * Yields a LibraryService, passed to the view model as favoriteService.
   */
  private final Provider<LibraryService> favoriteServiceProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<ActiveContainerProvider> activeContainerProvider;

  /**
   * Yields a ShowsApi, passed to the view model as recommendationService.
   */
  private final Provider<ShowsApi> recommendationServiceProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * Yields a StorageConfig, passed to the view model as downloadStorageHolder.
   */
  private final Provider<StorageConfig> downloadStorageHolderProvider;

  private final Provider<ConcurrencyHelper> concurrencyHelperProvider;

  /**
   * Only stores the providers; nothing is fetched until createPresenter runs.
   */
  public ShowPresenterFactory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<ShowContentPolicy> showContentPolicyProvider,
      Provider<ShowRepository> showRepositoryProvider,
      Provider<LibraryService> favoriteServiceProvider,
      Provider<Player> playbackManagerProvider,
      Provider<ActiveContainerProvider> activeContainerProvider,
      Provider<ShowsApi> recommendationServiceProvider, Provider<WorkManager> workManagerProvider,
      Provider<StorageConfig> downloadStorageHolderProvider,
      Provider<ConcurrencyHelper> concurrencyHelperProvider) {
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
   * Static entry point with the same parameter order as the constructor; each call returns a new
   * factory.
   */
  public static ShowPresenterFactory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<ShowContentPolicy> showContentPolicyProvider,
      Provider<ShowRepository> showRepositoryProvider,
      Provider<LibraryService> favoriteServiceProvider,
      Provider<Player> playbackManagerProvider,
      Provider<ActiveContainerProvider> activeContainerProvider,
      Provider<ShowsApi> recommendationServiceProvider, Provider<WorkManager> workManagerProvider,
      Provider<StorageConfig> downloadStorageHolderProvider,
      Provider<ConcurrencyHelper> concurrencyHelperProvider) {
    return new ShowPresenterFactory(connectivityMonitorProvider, analyticsServiceProvider, showContentPolicyProvider, showRepositoryProvider, favoriteServiceProvider, playbackManagerProvider, activeContainerProvider, recommendationServiceProvider, workManagerProvider, downloadStorageHolderProvider, concurrencyHelperProvider);
  }

  /**
   * Forwards its fifteen arguments to the ShowViewModel constructor in exactly this order. showId
   * and containerUrl are both String, so swapping them at a call site would still compile, and the
   * view model would receive them crossed. Keep this list aligned with the constructor.
   */
  public static ShowViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      AnalyticsTracker analyticsService, ShowContentPolicy showContentPolicy,
      ShowRepository showRepository, LibraryService favoriteService, Player playbackManager,
      ActiveContainerProvider activeContainerProvider, ShowsApi recommendationService,
      WorkManager workManager, StorageConfig downloadStorageHolder,
      ConcurrencyHelper concurrencyHelper, String showId, String containerUrl,
      AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom previousScreen,
      boolean isNonPersonalizedRecommendation) {
    return new ShowViewModel(connectivityMonitor, analyticsService, showContentPolicy, showRepository, favoriteService, playbackManager, activeContainerProvider, recommendationService, workManager, downloadStorageHolder, concurrencyHelper, showId, containerUrl, previousScreen, isNonPersonalizedRecommendation);
  }

  /**
   * Resolves all eleven providers on every call, so each view model gets whatever its providers
   * return at that moment. The four runtime arguments pass through unchanged:
   * createPresenter("42", url, screen, false) ends as new ShowViewModel(..., "42", url, screen,
   * false).
   */
  public ShowViewModel createPresenter(String showId, String containerUrl,
      AnalyticsEvents2.ShowPageEvent.ShowOpenedFrom previousScreen,
      boolean isNonPersonalizedRecommendation) {
    return newInstance(connectivityMonitorProvider.get(), analyticsServiceProvider.get(), showContentPolicyProvider.get(), showRepositoryProvider.get(), favoriteServiceProvider.get(), playbackManagerProvider.get(), activeContainerProvider.get(), recommendationServiceProvider.get(), workManagerProvider.get(), downloadStorageHolderProvider.get(), concurrencyHelperProvider.get(), showId, containerUrl, previousScreen, isNonPersonalizedRecommendation);
  }
}
