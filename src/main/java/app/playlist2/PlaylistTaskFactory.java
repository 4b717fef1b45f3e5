package app.playlist2;

import app.analytics4.AnalyticsTracker;

import as.e_2;
import as.w_2;
import as.x_2;

import app.util4.ConnectivityMonitor;

import du.c_2;

import java.util.List;

import app.api2.UserDataApi;

/**
 * Builds CreatePlaylistViewModel from three injected dependencies plus a track list that only the
 * caller can supply.
 */
@e_2
@w_2
@x_2
public final class PlaylistTaskFactory {
  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<AnalyticsTracker> analyticsServiceProvider;

  private final c_2<UserDataApi> playlistRepositoryProvider;

  public PlaylistTaskFactory(c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<UserDataApi> playlistRepositoryProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  /**
   * Every call makes a new view model with a fresh get() from each provider. trackIdList is passed
   * on as received, with no copy and no null check here.
   */
  public CreatePlaylistViewModel createTask(List<String> trackIdList) {
    return newInstance(connectivityMonitorProvider.get(), analyticsServiceProvider.get(), playlistRepositoryProvider.get(), trackIdList);
  }

  public static PlaylistTaskFactory create(
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<UserDataApi> playlistRepositoryProvider) {
    return new PlaylistTaskFactory(connectivityMonitorProvider, analyticsServiceProvider, playlistRepositoryProvider);
  }

  /**
   * Static so generated code can build the view model without a factory instance. The argument
   * order must match the CreatePlaylistViewModel constructor.
   */
  public static CreatePlaylistViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      AnalyticsTracker analyticsService, UserDataApi playlistRepository, List<String> trackIdList) {
    return new CreatePlaylistViewModel(connectivityMonitor, analyticsService, playlistRepository, trackIdList);
  }
}
