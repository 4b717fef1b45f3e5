/*
 * Builds PlaylistTracksManager objects from seven dependencies held as Dagger providers. The
 * component makes one instance through create, each get asks every provider for a value in field
 * order and hands them to newInstance, and newInstance passes them to the PlaylistTracksManager
 * constructor in the same order. No scope is recorded, so each get yields a new
 * PlaylistTracksManager.
 */
package app.playlist.di;

import playlists.PlaylistApi;

import app.util4.ConnectivityMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.download.listener.DownloadListenerManager;

import javax.inject.Provider;

import app.playback.ui.Player;

import app.subscription.SubscriptionGate;

import track.state.TrackStateProvider;

import app.api2.UserDataApi;

/**
 * Empty scope and qualifier metadata: the binding is unscoped and none of the seven dependencies
 * is qualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlaylistViewModel_Factory implements Factory<PlaylistTracksManager> {
  private final Provider<PlaylistApi> playlistsService;

  private final Provider<UserDataApi> playlistRepository;

  private final Provider<SubscriptionGate> playlistContentPolicy;

  private final Provider<Player> playbackManager;

  private final Provider<TrackStateProvider> trackState;

  private final Provider<DownloadListenerManager> downloadListenerManager;

  private final Provider<ConnectivityMonitor> connectivityMonitor;

  public PlaylistViewModel_Factory(Provider<PlaylistApi> playlistsService,
      Provider<UserDataApi> playlistRepository,
      Provider<SubscriptionGate> playlistContentPolicy,
      Provider<Player> playbackManager, Provider<TrackStateProvider> trackState,
      Provider<DownloadListenerManager> downloadListenerManager,
      Provider<ConnectivityMonitor> connectivityMonitor) {
    this.playlistsService = playlistsService;
    this.playlistRepository = playlistRepository;
    this.playlistContentPolicy = playlistContentPolicy;
    this.playbackManager = playbackManager;
    this.trackState = trackState;
    this.downloadListenerManager = downloadListenerManager;
    this.connectivityMonitor = connectivityMonitor;
  }

  @Override
  public PlaylistTracksManager get() {
    // Arguments are evaluated left to right, so if a provider throws, the ones before it have
    // already been asked and no manager is built.
    return newInstance(playlistsService.get(), playlistRepository.get(), playlistContentPolicy.get(), playbackManager.get(), trackState.get(), downloadListenerManager.get(), connectivityMonitor.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get runs.
   */
  public static PlaylistViewModel_Factory create(Provider<PlaylistApi> playlistsService,
      Provider<UserDataApi> playlistRepository, Provider<SubscriptionGate> playlistContentPolicy,
      Provider<Player> playbackManager, Provider<TrackStateProvider> trackState,
      Provider<DownloadListenerManager> downloadListenerManager,
      Provider<ConnectivityMonitor> connectivityMonitor) {
    return new PlaylistViewModel_Factory(playlistsService, playlistRepository, playlistContentPolicy, playbackManager, trackState, downloadListenerManager, connectivityMonitor);
  }

  /**
   * Usable directly when the caller already holds the seven objects; a change to the
   * PlaylistTracksManager constructor must be matched here, in get and in create.
   */
  public static PlaylistTracksManager newInstance(PlaylistApi playlistsService,
      UserDataApi playlistRepository, SubscriptionGate playlistContentPolicy, Player playbackManager,
      TrackStateProvider trackState, DownloadListenerManager downloadListenerManager,
      ConnectivityMonitor connectivityMonitor) {
    return new PlaylistTracksManager(playlistsService, playlistRepository, playlistContentPolicy, playbackManager, trackState, downloadListenerManager, connectivityMonitor);
  }
}
