/*
 * Sets the dependency fields of a ShowFragment from thirteen providers. A caller builds one
 * injector through create or the constructor, which only keeps each Provider, and later calls
 * injectMembers on a fragment. That call fetches one value from every provider and hands each
 * value to a static setter that writes a single field. Two of the fields are written through
 * MviFragmentMembersInjector and the other eleven through the static inject methods in this class,
 * which can also be called alone to set one field.
 */
package app.show.inject;

import app.backstack.OfflineStatusManager;
import app.download.listener.DownloadListenerManager;
import app.fragment3.MviFragmentMembersInjector;
import app.hilt.fragment.DownloadDialogHelper;
import app.di.factory.ShowContentPolicy;
import app.menu.PopupMenuManager;
import navigation.Pathfinder;
import app.playback.ui.Player;
import subscription.SubscriptionProvider;
import app.util4.ConnectivityMonitor;
import app.util4.FreeSpaceChecker;
import app.util4.PlayContainerManager;
import playback.wrapper.PlaybackManagerWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class ShowFragmentMembersInjector implements MembersInjector<ShowFragment> {
  /**
   * Each provider is kept unresolved, so no value is fetched until injectMembers runs; the same
   * holds for the twelve providers below.
   */
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  /**
   * Yields a Player, which injectPlaybackManager writes into the fragment field named
   * playbackManager.
   */
  private final Provider<Player> playbackManagerProvider;

  private final Provider<ShowNavigator> navigatorProvider;

  private final Provider<DownloadListenerManager> downloadListenerManagerProvider;

  /**
   * Yields DownloadDialogHelper values, written into the fragment field alertDialogHelper.
   */
  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<PopupMenuManager> popupMenuManagerProvider;

  private final Provider<ShowContentPolicy> showContentPolicyProvider;

  private final Provider<PlayContainerManager> playContainerManagerProvider;

  private final Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider;

  /**
   * Yields FreeSpaceChecker values, written into the fragment field storageSpaceUtil.
   */
  private final Provider<FreeSpaceChecker> storageSpaceUtilProvider;

  /**
   * Only stores the thirteen providers in the order given; none of them is called here.
   */
  public ShowFragmentMembersInjector(Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<SubscriptionProvider> subscriptionProvider, Provider<Player> playbackManagerProvider,
      Provider<ShowNavigator> navigatorProvider,
      Provider<DownloadListenerManager> downloadListenerManagerProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PopupMenuManager> popupMenuManagerProvider,
      Provider<ShowContentPolicy> showContentPolicyProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      Provider<FreeSpaceChecker> storageSpaceUtilProvider) {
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
   * Static entry point with the same parameter order as the constructor; each call returns a new
   * injector.
   */
  public static MembersInjector<ShowFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<SubscriptionProvider> subscriptionProvider, Provider<Player> playbackManagerProvider,
      Provider<ShowNavigator> navigatorProvider,
      Provider<DownloadListenerManager> downloadListenerManagerProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<PopupMenuManager> popupMenuManagerProvider,
      Provider<ShowContentPolicy> showContentPolicyProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<PlaybackManagerWrapper> playbackManagerWrapperProvider,
      Provider<FreeSpaceChecker> storageSpaceUtilProvider) {
    return new ShowFragmentMembersInjector(offlineStatusManagerProvider, pathfinderProvider, subscriptionProvider, playbackManagerProvider, navigatorProvider, downloadListenerManagerProvider, alertDialogHelperProvider, connectivityMonitorProvider, popupMenuManagerProvider, showContentPolicyProvider, playContainerManagerProvider, playbackManagerWrapperProvider, storageSpaceUtilProvider);
  }

  @Override
  public void injectMembers(ShowFragment instance) {
    // These two fields are set through MviFragmentMembersInjector's setters, not this class's own,
    // and they are written before the fragment's own fields.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    // From here on each value goes through a setter of this class, one provider per field.
    injectSubscriptionProvider(instance, subscriptionProvider.get());
    injectPlaybackManager(instance, playbackManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDownloadListenerManager(instance, downloadListenerManagerProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectPopupMenuManager(instance, popupMenuManagerProvider.get());
    injectShowContentPolicy(instance, showContentPolicyProvider.get());
    injectPlayContainerManager(instance, playContainerManagerProvider.get());
    injectPlaybackManagerWrapper(instance, playbackManagerWrapperProvider.get());
    injectStorageSpaceUtil(instance, storageSpaceUtilProvider.get());
  }

  /**
   * Writes the value straight into the fragment field with no null check, so passing null clears
   * it. This only compiles because ShowFragment is in this package and the field is not private.
   * The annotation records the qualified name of the field being set.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.show.base.ShowFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(ShowFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  /**
   * Direct field write, as in injectAlertDialogHelper.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.show.base.ShowFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(ShowFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.show.base.ShowFragment.downloadListenerManager")
  public static void injectDownloadListenerManager(ShowFragment instance,
      DownloadListenerManager downloadListenerManager) {
    instance.downloadListenerManager = downloadListenerManager;
  }

  /**
   * Takes a ShowNavigator from the provider of that type and writes it without checks.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.show.base.ShowFragment.navigator")
  public static void injectNavigator(ShowFragment instance, ShowNavigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.show.base.ShowFragment.playContainerManager")
  public static void injectPlayContainerManager(ShowFragment instance,
      PlayContainerManager playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  /**
   * The parameter type is Player although the field and the method are named playbackManager.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.show.base.ShowFragment.playbackManager")
  public static void injectPlaybackManager(ShowFragment instance, Player playbackManager) {
    instance.playbackManager = playbackManager;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.show.base.ShowFragment.playbackManagerWrapper")
  public static void injectPlaybackManagerWrapper(ShowFragment instance,
      PlaybackManagerWrapper playbackManagerWrapper) {
    instance.playbackManagerWrapper = playbackManagerWrapper;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.show.base.ShowFragment.popupMenuManager")
  public static void injectPopupMenuManager(ShowFragment instance,
      PopupMenuManager popupMenuManager) {
    instance.popupMenuManager = popupMenuManager;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.show.base.ShowFragment.showContentPolicy")
  public static void injectShowContentPolicy(ShowFragment instance,
      ShowContentPolicy showContentPolicy) {
    instance.showContentPolicy = showContentPolicy;
  }

  /**
   * The value is a FreeSpaceChecker even though the field is named storageSpaceUtil.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.show.base.ShowFragment.storageSpaceUtil")
  public static void injectStorageSpaceUtil(ShowFragment instance,
      FreeSpaceChecker storageSpaceUtil) {
    instance.storageSpaceUtil = storageSpaceUtil;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.show.base.ShowFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(ShowFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }
}
