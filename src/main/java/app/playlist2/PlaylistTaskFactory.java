/*
 * Builds CreatePlaylistViewModel instances that combine injected dependencies with a track id list
 * from the caller. createTask takes one value from each of three providers and passes them, with
 * the list, to newInstance, which calls the constructor. PlaylistTaskFactoryImpl forwards its
 * create(List) here.
 */
package app.playlist2;

import app.analytics4.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.util4.ConnectivityMonitor;

import javax.inject.Provider;

import java.util.List;

import app.api2.UserDataApi;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlaylistTaskFactory {
  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<UserDataApi> playlistRepositoryProvider;

  public PlaylistTaskFactory(Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<UserDataApi> playlistRepositoryProvider) {
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
  }

  /**
   * The providers are read on every call, so separate view models may or may not share dependency
   * instances, depending on how each is bound. trackIdList is passed on as given, with no copy and
   * no null check.
   */
  public CreatePlaylistViewModel createTask(List<String> trackIdList) {
    return newInstance(connectivityMonitorProvider.get(), analyticsServiceProvider.get(), playlistRepositoryProvider.get(), trackIdList);
  }

  public static PlaylistTaskFactory create(
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<UserDataApi> playlistRepositoryProvider) {
    return new PlaylistTaskFactory(connectivityMonitorProvider, analyticsServiceProvider, playlistRepositoryProvider);
  }

  /**
   * Static, so code that already holds the dependencies can build the view model without
   * providers. The argument order matches the constructor's.
   */
  public static CreatePlaylistViewModel newInstance(ConnectivityMonitor connectivityMonitor,
      AnalyticsTracker analyticsService, UserDataApi playlistRepository, List<String> trackIdList) {
    return new CreatePlaylistViewModel(connectivityMonitor, analyticsService, playlistRepository, trackIdList);
  }
}
