package app.show.inject;

import app.backstack.OfflineStatusManager;
import app.download.listener.DownloadListenerManager;
import app.fragment3.MviFragmentMembersInjector;
import app.hilt.fragment.DownloadDialogHelper;
import app.di.factory.ShowContentPolicy;
import app.menu.PopupMenuManager;
import app.pathfinder.Pathfinder;
import app.playback.ui.Player;
import app.subscription.SubscriptionProvider;
import app.util4.ConnectivityMonitor;
import app.util4.FreeSpaceChecker;
import app.util4.PlayContainerManager;
import playback.wrapper.PlaybackManagerWrapper;

import as.e_2;
import as.k_2;
import as.w_2;

import du.c_2;

import tq.g_2;

/**
 * Sets the thirteen fields ShowFragment needs. Every injectMembers call calls get() on each held
 * source once, so whether instances are shared between fragments depends on the sources passed in.
 */
@e_2
@w_2
public final class ShowFragmentMembersInjector implements g_2<ShowFragment> {
  private final c_2<OfflineStatusManager> offlineStatusManagerProvider;

  private final c_2<Pathfinder> pathfinderProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  private final c_2<Player> playbackManagerProvider;

  private final c_2<ShowNavigator> navigatorProvider;

  private final c_2<DownloadListenerManager> downloadListenerManagerProvider;

  private final c_2<DownloadDialogHelper> alertDialogHelperProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<PopupMenuManager> popupMenuManagerProvider;

  private final c_2<ShowContentPolicy> showContentPolicyProvider;

  private final c_2<PlayContainerManager> playContainerManagerProvider;

  private final c_2<PlaybackManagerWrapper> playbackManagerWrapperProvider;

  private final c_2<FreeSpaceChecker> storageSpaceUtilProvider;

  /**
   * Only stores the sources. Nothing is resolved until injectMembers, so building this injector
   * creates none of the dependencies.
   */
  public ShowFragmentMembersInjector(c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<SubscriptionProvider> subscriptionProvider, c_2<Player> playbackManagerProvider,
      c_2<ShowNavigator> navigatorProvider,
      c_2<DownloadListenerManager> downloadListenerManagerProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<PopupMenuManager> popupMenuManagerProvider,
      c_2<ShowContentPolicy> showContentPolicyProvider,
      c_2<PlayContainerManager> playContainerManagerProvider,
      c_2<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      c_2<FreeSpaceChecker> storageSpaceUtilProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.downloadListenerManagerProvider = downloadListenerManagerProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.popupMenuManagerProvider = popupMenuManagerProvider;
    this.showContentPolicyProvider = showContentPolicyProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.playbackManagerWrapperProvider = playbackManagerWrapperProvider;
    this.storageSpaceUtilProvider = storageSpaceUtilProvider;
  }

  /**
   * Mirrors the constructor. All thirteen parameter types differ, so a misordered argument fails
   * to compile instead of wiring the wrong source.
   */
  public static g_2<ShowFragment> create(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<SubscriptionProvider> subscriptionProvider, c_2<Player> playbackManagerProvider,
      c_2<ShowNavigator> navigatorProvider,
      c_2<DownloadListenerManager> downloadListenerManagerProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<PopupMenuManager> popupMenuManagerProvider,
      c_2<ShowContentPolicy> showContentPolicyProvider,
      c_2<PlayContainerManager> playContainerManagerProvider,
      c_2<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      c_2<FreeSpaceChecker> storageSpaceUtilProvider) {
    return new ShowFragmentMembersInjector(offlineStatusManagerProvider, pathfinderProvider, subscriptionProvider, playbackManagerProvider, navigatorProvider, downloadListenerManagerProvider, alertDialogHelperProvider, connectivityMonitorProvider, popupMenuManagerProvider, showContentPolicyProvider, playContainerManagerProvider, playbackManagerWrapperProvider, storageSpaceUtilProvider);
  }

  @Override
  public void injectMembers(ShowFragment instance) {
    // The two base-class fields are set through MviFragmentMembersInjector, and the rest through
    // the helpers below. These are plain assignments and nothing reads the fields here, so their
    // order has no effect.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectSubscriptionProvider(instance, subscriptionProvider.get());
    // The Player value goes into the field named playbackManager. The field name does not match
    // the type.
    injectPlaybackManager(instance, playbackManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDownloadListenerManager(instance, downloadListenerManagerProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectPopupMenuManager(instance, popupMenuManagerProvider.get());
    injectShowContentPolicy(instance, showContentPolicyProvider.get());
    injectPlayContainerManager(instance, playContainerManagerProvider.get());
    injectPlaybackManagerWrapper(instance, playbackManagerWrapperProvider.get());
    // The FreeSpaceChecker value goes into the field named storageSpaceUtil.
    injectStorageSpaceUtil(instance, storageSpaceUtilProvider.get());
  }

  /**
   * The string names the ShowFragment field this helper writes. Renaming the field means changing
   * both the assignment and this string. Direct assignment needs the field to be visible from this
   * package, so it must not be private.
   */
  @k_2("net.bravatec.livephish.ui.show.base.ShowFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(ShowFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  @k_2("net.bravatec.livephish.ui.show.base.ShowFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(ShowFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  @k_2("net.bravatec.livephish.ui.show.base.ShowFragment.downloadListenerManager")
  public static void injectDownloadListenerManager(ShowFragment instance,
      DownloadListenerManager downloadListenerManager) {
    instance.downloadListenerManager = downloadListenerManager;
  }

  @k_2("net.bravatec.livephish.ui.show.base.ShowFragment.navigator")
  public static void injectNavigator(ShowFragment instance, ShowNavigator navigator) {
    instance.navigator = navigator;
  }

  @k_2("net.bravatec.livephish.ui.show.base.ShowFragment.playContainerManager")
  public static void injectPlayContainerManager(ShowFragment instance,
      PlayContainerManager playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  @k_2("net.bravatec.livephish.ui.show.base.ShowFragment.playbackManager")
  public static void injectPlaybackManager(ShowFragment instance, Player playbackManager) {
    instance.playbackManager = playbackManager;
  }

  @k_2("net.bravatec.livephish.ui.show.base.ShowFragment.playbackManagerWrapper")
  public static void injectPlaybackManagerWrapper(ShowFragment instance,
      PlaybackManagerWrapper playbackManagerWrapper) {
    instance.playbackManagerWrapper = playbackManagerWrapper;
  }

  @k_2("net.bravatec.livephish.ui.show.base.ShowFragment.popupMenuManager")
  public static void injectPopupMenuManager(ShowFragment instance,
      PopupMenuManager popupMenuManager) {
    instance.popupMenuManager = popupMenuManager;
  }

  @k_2("net.bravatec.livephish.ui.show.base.ShowFragment.showContentPolicy")
  public static void injectShowContentPolicy(ShowFragment instance,
      ShowContentPolicy showContentPolicy) {
    instance.showContentPolicy = showContentPolicy;
  }

  @k_2("net.bravatec.livephish.ui.show.base.ShowFragment.storageSpaceUtil")
  public static void injectStorageSpaceUtil(ShowFragment instance,
      FreeSpaceChecker storageSpaceUtil) {
    instance.storageSpaceUtil = storageSpaceUtil;
  }

  @k_2("net.bravatec.livephish.ui.show.base.ShowFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(ShowFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }
}
