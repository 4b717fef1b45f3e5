package app.playlist4;

import app.analytics4.AnalyticsTracker;
import app.api2.UserDataApi;
import app.di.StorageConfig;
import app.playlist.di.PlaylistTracksManager;
import app.util4.ConnectivityMonitor;
import app.util4.FreeSpaceChecker;
import as.e_2;
import as.w_2;
import as.x_2;
import du.c_2;
import h8.i0_2;

/**
 * Builds PlaylistDetailsViewModel instances from seven stored dependency holders plus two per-call
 * values, playlistId and isShared, which only the caller knows when the screen opens.
 */
@x_2
@w_2
@e_2
public final class PlaylistPresenterFactory {
  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<UserDataApi> playlistRepositoryProvider;

  private final c_2<AnalyticsTracker> analyticsServiceProvider;

  private final c_2<PlaylistTracksManager> tracksManagerProvider;

  private final c_2<FreeSpaceChecker> storageSpaceUtilProvider;

  private final c_2<StorageConfig> downloadStorageHolderProvider;

  private final c_2<i0_2> workManagerProvider;

  /**
   * Only stores the holders, and no get() is called here. Nothing is resolved until
   * createPresenter runs, so building this factory touches none of the dependencies.
   */
  public PlaylistPresenterFactory(c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<UserDataApi> playlistRepositoryProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<PlaylistTracksManager> tracksManagerProvider,
      c_2<FreeSpaceChecker> storageSpaceUtilProvider,
      c_2<StorageConfig> downloadStorageHolderProvider,
      c_2<i0_2> workManagerProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.tracksManagerProvider = tracksManagerProvider;
    this.storageSpaceUtilProvider = storageSpaceUtilProvider;
    this.downloadStorageHolderProvider = downloadStorageHolderProvider;
    this.workManagerProvider = workManagerProvider;
  }

  public static PlaylistPresenterFactory create(
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<UserDataApi> playlistRepositoryProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<PlaylistTracksManager> tracksManagerProvider,
      c_2<FreeSpaceChecker> storageSpaceUtilProvider,
      c_2<StorageConfig> downloadStorageHolderProvider,
      c_2<i0_2> workManagerProvider) {
    return new PlaylistPresenterFactory(connectivityMonitorProvider, playlistRepositoryProvider, analyticsServiceProvider, tracksManagerProvider, storageSpaceUtilProvider, downloadStorageHolderProvider, workManagerProvider);
  }

  /**
   * Passes every argument straight to the PlaylistDetailsViewModel constructor in the same order.
   * No null checks are made here.
   */
  public static PlaylistDetailsViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      UserDataApi playlistRepository, AnalyticsTracker analyticsService,
      PlaylistTracksManager tracksManager, FreeSpaceChecker storageSpaceUtil,
      StorageConfig downloadStorageHolder, i0_2 workManager, String playlistId,
      boolean isShared) {
    return new PlaylistDetailsViewModel(connectivityMonitor, playlistRepository, analyticsService, tracksManager, storageSpaceUtil, downloadStorageHolder, workManager, playlistId, isShared);
  }

  /**
   * Calls get() on all seven holders on every invocation, so each presenter receives whatever the
   * holders return at that moment. playlistId and isShared are passed through unchanged.
   */
  public PlaylistDetailsViewModel createPresenter(String playlistId, boolean isShared) {
    return newInstance(connectivityMonitorProvider.get(), playlistRepositoryProvider.get(), analyticsServiceProvider.get(), tracksManagerProvider.get(), storageSpaceUtilProvider.get(), downloadStorageHolderProvider.get(), workManagerProvider.get(), playlistId, isShared);
  }
}
