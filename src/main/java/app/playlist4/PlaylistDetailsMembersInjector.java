package app.playlist4;

import app.analytics4.AnalyticsTracker;
import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;
import app.hilt.fragment.DownloadDialogHelper;
import app.menu.PopupMenuManager;
import app.navigation.Pathfinder;
import playback.wrapper.PlaybackManagerWrapper;
import app.playback.ui.Player;
import app.subscription.SubscriptionGate;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;

import as.e_2;
import as.k_2;
import as.w_2;

import du.c_2;

import tq.g_2;

/**
 * Fills the eleven dependency fields of PlaylistDetailsFragment. Each holder has get() called
 * exactly once per injectMembers call.
 */
@w_2
@e_2
public final class PlaylistDetailsMembersInjector implements g_2<PlaylistDetailsFragment> {
  private final c_2<OfflineStatusManager> offlineStatusManagerProvider;

  private final c_2<Pathfinder> pathfinderProvider;

  private final c_2<PlayContainerManager> playContainerManagerProvider;

  private final c_2<Player> playbackManagerProvider;

  private final c_2<PlaybackManagerWrapper> playbackManagerWrapperProvider;

  private final c_2<AnalyticsTracker> analyticsServiceProvider;

  private final c_2<DownloadDialogHelper> alertDialogHelperProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<PopupMenuManager> popupMenuManagerProvider;

  private final c_2<SubscriptionGate> playlistContentPolicyProvider;

  private final c_2<PlaylistDetailsView> navigatorProvider;

  /**
   * Only stores the holders, and construction calls no get(). All resolution waits until
   * injectMembers runs.
   */
  public PlaylistDetailsMembersInjector(c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<PlayContainerManager> playContainerManagerProvider,
      c_2<Player> playbackManagerProvider,
      c_2<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<PopupMenuManager> popupMenuManagerProvider,
      c_2<SubscriptionGate> playlistContentPolicyProvider,
      c_2<PlaylistDetailsView> navigatorProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.playbackManagerWrapperProvider = playbackManagerWrapperProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.popupMenuManagerProvider = popupMenuManagerProvider;
    this.playlistContentPolicyProvider = playlistContentPolicyProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static entry point that behaves the same as the constructor.
   */
  public static g_2<PlaylistDetailsFragment> create(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<PlayContainerManager> playContainerManagerProvider,
      c_2<Player> playbackManagerProvider,
      c_2<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<PopupMenuManager> popupMenuManagerProvider,
      c_2<SubscriptionGate> playlistContentPolicyProvider,
      c_2<PlaylistDetailsView> navigatorProvider) {
    return new PlaylistDetailsMembersInjector(offlineStatusManagerProvider, pathfinderProvider, playContainerManagerProvider, playbackManagerProvider, playbackManagerWrapperProvider, analyticsServiceProvider, alertDialogHelperProvider, connectivityMonitorProvider, popupMenuManagerProvider, playlistContentPolicyProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PlaylistDetailsFragment instance) {
    // The two fields declared on MviFragment are set through MviFragmentMembersInjector, and the
    // fragment's own fields follow. Each setter only assigns a field, so this order does not
    // change the end state. It does fix the order in which get() is called. A null from get() is
    // stored as is.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectPlayContainerManager(instance, playContainerManagerProvider.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
    injectPlaybackManagerWrapper(instance, playbackManagerWrapperProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectPopupMenuManager(instance, popupMenuManagerProvider.get());
    injectPlaylistContentPolicy(instance, playlistContentPolicyProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Every setter writes the field directly, so these fields must not be private and must keep the
   * name given in the annotation string.
   */
  @k_2("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(PlaylistDetailsFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  @k_2("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.analyticsService")
  public static void injectAnalyticsService(PlaylistDetailsFragment instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @k_2("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(PlaylistDetailsFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  /**
   * The field navigator receives a PlaylistDetailsView, not a navigation helper.
   */
  @k_2("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.navigator")
  public static void injectNavigator(PlaylistDetailsFragment instance,
      PlaylistDetailsView navigator) {
    instance.navigator = navigator;
  }

  @k_2("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.playContainerManager")
  public static void injectPlayContainerManager(PlaylistDetailsFragment instance,
      PlayContainerManager playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  /**
   * The field playbackManager is typed Player. PlaybackManagerWrapper is a separate dependency
   * stored in playbackManagerWrapper.
   */
  @k_2("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.playbackManager")
  public static void injectPlaybackManager(PlaylistDetailsFragment instance, Player playbackManager) {
    instance.playbackManager = playbackManager;
  }

  @k_2("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.playbackManagerWrapper")
  public static void injectPlaybackManagerWrapper(PlaylistDetailsFragment instance,
      PlaybackManagerWrapper playbackManagerWrapper) {
    instance.playbackManagerWrapper = playbackManagerWrapper;
  }

  /**
   * The field playlistContentPolicy is typed SubscriptionGate. The setter parameter keeps the
   * field's name, not the type's.
   */
  @k_2("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.playlistContentPolicy")
  public static void injectPlaylistContentPolicy(PlaylistDetailsFragment instance,
      SubscriptionGate playlistContentPolicy) {
    instance.playlistContentPolicy = playlistContentPolicy;
  }

  @k_2("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.popupMenuManager")
  public static void injectPopupMenuManager(PlaylistDetailsFragment instance,
      PopupMenuManager popupMenuManager) {
    instance.popupMenuManager = popupMenuManager;
  }
}
