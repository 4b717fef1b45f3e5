/*
 * Fills the dependency fields of a PlaylistDetailsFragment, following Dagger's MembersInjector
 * contract, from eleven Providers. The providers arrive through the constructor or create() and
 * are kept unchanged. They are read only inside injectMembers, which calls get() on each one and
 * passes the result to a setter. Two values go through MviFragmentMembersInjector's setters. The
 * other nine go through this class's public static setters, each a single field assignment that
 * other code can also call directly with a ready value.
 */
package app.playlist4;

import app.analytics4.AnalyticsTracker;
import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;
import app.hilt.fragment.DownloadDialogHelper;
import app.menu.PopupMenuManager;
import navigation.Pathfinder;
import playback.wrapper.PlaybackManagerWrapper;
import app.playback.ui.Player;
import app.subscription.SubscriptionGate;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class PlaylistDetailsMembersInjector implements MembersInjector<PlaylistDetailsFragment> {
  /**
   * All eleven fields are final and set once in the constructor. Each holds a provider rather than
   * a value, so building this injector resolves no dependency; nothing is created until
   * injectMembers runs.
   */
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<PlayContainerManager> playContainerManagerProvider;

  /**
   * Typed Provider<Player> despite its name; its value goes to the fragment's playbackManager
   * field through injectPlaybackManager.
   */
  private final Provider<Player> playbackManagerProvider;

  private final Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<PopupMenuManager> popupMenuManagerProvider;

  private final Provider<SubscriptionGate> playlistContentPolicyProvider;

  private final Provider<PlaylistDetailsView> navigatorProvider;

  /**
   * No null check is made here, so a null provider goes unnoticed until injectMembers calls get()
   * on it and throws NullPointerException.
   */
  public PlaylistDetailsMembersInjector(Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<Player> playbackManagerProvider,
      Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PopupMenuManager> popupMenuManagerProvider,
      Provider<SubscriptionGate> playlistContentPolicyProvider,
      Provider<PlaylistDetailsView> navigatorProvider) {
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
   * Only forwards the eleven providers, in the same order, to the constructor and returns the
   * result as the MembersInjector interface. Every provider has a distinct type, so swapping two
   * arguments fails to compile instead of injecting the wrong object.
   */
  public static MembersInjector<PlaylistDetailsFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<Player> playbackManagerProvider,
      Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PopupMenuManager> popupMenuManagerProvider,
      Provider<SubscriptionGate> playlistContentPolicyProvider,
      Provider<PlaylistDetailsView> navigatorProvider) {
    return new PlaylistDetailsMembersInjector(offlineStatusManagerProvider, pathfinderProvider, playContainerManagerProvider, playbackManagerProvider, playbackManagerWrapperProvider, analyticsServiceProvider, alertDialogHelperProvider, connectivityMonitorProvider, popupMenuManagerProvider, playlistContentPolicyProvider, navigatorProvider);
  }

  /**
   * Every call asks each provider for a value exactly once, so whether two fragments share an
   * instance depends on how each provider is bound, not on this class. The setters only assign and
   * never read each other's fields, so their order matters only if a provider's get() has side
   * effects.
   */
  @Override
  public void injectMembers(PlaylistDetailsFragment instance) {
    // These two values go through MviFragmentMembersInjector's setters rather than setters
    // declared in this class.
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
   * Assigns the fragment field directly, so that field must stay visible to this package. The
   * annotation records which field the setter targets. A null argument is stored as is, with no
   * check.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(PlaylistDetailsFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.analyticsService")
  public static void injectAnalyticsService(PlaylistDetailsFragment instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(PlaylistDetailsFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  /**
   * The value comes from Provider<PlaylistDetailsView> and is stored in the fragment's navigator
   * field.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.navigator")
  public static void injectNavigator(PlaylistDetailsFragment instance,
      PlaylistDetailsView navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.playContainerManager")
  public static void injectPlayContainerManager(PlaylistDetailsFragment instance,
      PlayContainerManager playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.playbackManager")
  public static void injectPlaybackManager(PlaylistDetailsFragment instance, Player playbackManager) {
    instance.playbackManager = playbackManager;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.playbackManagerWrapper")
  public static void injectPlaybackManagerWrapper(PlaylistDetailsFragment instance,
      PlaybackManagerWrapper playbackManagerWrapper) {
    instance.playbackManagerWrapper = playbackManagerWrapper;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.playlistContentPolicy")
  public static void injectPlaylistContentPolicy(PlaylistDetailsFragment instance,
      SubscriptionGate playlistContentPolicy) {
    instance.playlistContentPolicy = playlistContentPolicy;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.playlist.details.PlaylistDetailsFragment.popupMenuManager")
  public static void injectPopupMenuManager(PlaylistDetailsFragment instance,
      PopupMenuManager popupMenuManager) {
    instance.popupMenuManager = popupMenuManager;
  }
}
