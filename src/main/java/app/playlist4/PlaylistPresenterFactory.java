/*
 * Builds PlaylistDetailsViewModel instances that need both injected services and two values known
 * only at runtime: a playlist id and a shared flag. Seven Providers are stored at construction and
 * resolved only in createPresenter. That method passes their values, plus the caller's two
 * arguments, to the static newInstance, which calls the view model constructor.
 * PlaylistPresenterFactoryImpl wraps this class to expose it as the view model's Factory
 * interface.
 */
package app.playlist4;

import app.analytics4.AnalyticsTracker;
import app.api2.UserDataApi;
import app.di.StorageConfig;
import app.playlist.di.PlaylistTracksManager;
import app.util4.ConnectivityMonitor;
import app.util4.FreeSpaceChecker;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import androidx.work.WorkManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaylistPresenterFactory {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Typed Provider<UserDataApi>; its value is passed as the view model's playlistRepository
   * argument.
   */
  private final Provider<UserDataApi> playlistRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<PlaylistTracksManager> tracksManagerProvider;

  private final Provider<FreeSpaceChecker> storageSpaceUtilProvider;

  private final Provider<StorageConfig> downloadStorageHolderProvider;

  private final Provider<WorkManager> workManagerProvider;

  /**
   * Keeps the providers without calling get(), so no dependency is built until a view model is
   * requested.
   */
  public PlaylistPresenterFactory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UserDataApi> playlistRepositoryProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<PlaylistTracksManager> tracksManagerProvider,
      Provider<FreeSpaceChecker> storageSpaceUtilProvider,
      Provider<StorageConfig> downloadStorageHolderProvider,
      Provider<WorkManager> workManagerProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.tracksManagerProvider = tracksManagerProvider;
    this.storageSpaceUtilProvider = storageSpaceUtilProvider;
    this.downloadStorageHolderProvider = downloadStorageHolderProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static PlaylistPresenterFactory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UserDataApi> playlistRepositoryProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<PlaylistTracksManager> tracksManagerProvider,
      Provider<FreeSpaceChecker> storageSpaceUtilProvider,
      Provider<StorageConfig> downloadStorageHolderProvider,
      Provider<WorkManager> workManagerProvider) {
    return new PlaylistPresenterFactory(connectivityMonitorProvider, playlistRepositoryProvider, analyticsServiceProvider, tracksManagerProvider, storageSpaceUtilProvider, downloadStorageHolderProvider, workManagerProvider);
  }

  /**
   * Static, so a caller that already holds the instances can skip the providers. The arguments are
   * passed through in the same order, with playlistId and isShared last, and none is checked for
   * null here.
   */
  public static PlaylistDetailsViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      UserDataApi playlistRepository, AnalyticsTracker analyticsService,
      PlaylistTracksManager tracksManager, FreeSpaceChecker storageSpaceUtil,
      StorageConfig downloadStorageHolder, WorkManager workManager, String playlistId,
      boolean isShared) {
    return new PlaylistDetailsViewModel(connectivityMonitor, playlistRepository, analyticsService, tracksManager, storageSpaceUtil, downloadStorageHolder, workManager, playlistId, isShared);
  }

  /**
   * Calls get() on all seven providers on every call, so each new view model receives whatever
   * each provider yields at that moment. For example, createPresenter(id, true) builds a view
   * model from the seven current dependencies followed by id and true. Passing the same id twice
   * yields two separate view models.
   */
  public PlaylistDetailsViewModel createPresenter(String playlistId, boolean isShared) {
    return newInstance(connectivityMonitorProvider.get(), playlistRepositoryProvider.get(), analyticsServiceProvider.get(), tracksManagerProvider.get(), storageSpaceUtilProvider.get(), downloadStorageHolderProvider.get(), workManagerProvider.get(), playlistId, isShared);
  }
}
