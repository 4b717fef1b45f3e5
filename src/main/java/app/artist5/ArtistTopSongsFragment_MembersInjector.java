package app.artist5;

import as.e_2;
import as.k_2;
import as.w_2;

import app.backstack.OfflineStatusManager;

import app.artist.ArtistNavigator;

import app.fragment3.MviFragmentMembersInjector;

import app.hilt.fragment.DownloadDialogHelper;

import app.pathfinder.Pathfinder;

import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;

import du.c_2;

import tq.g_2;

@e_2
@w_2
public final class ArtistTopSongsFragment_MembersInjector implements g_2<ArtistTopSongsFragment> {
  private final c_2<OfflineStatusManager> offlineStatusManagerProvider;

  private final c_2<Pathfinder> pathfinderProvider;

  private final c_2<PlayContainerManager> playContainerManagerProvider;

  private final c_2<DownloadDialogHelper> alertDialogHelperProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<ArtistNavigator> navigatorProvider;

  /**
   * Providers are only stored here; nothing is resolved until injectMembers runs.
   */
  public ArtistTopSongsFragment_MembersInjector(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<PlayContainerManager> playContainerManagerProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<ArtistNavigator> navigatorProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static g_2<ArtistTopSongsFragment> create(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<PlayContainerManager> playContainerManagerProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<ArtistNavigator> navigatorProvider) {
    return new ArtistTopSongsFragment_MembersInjector(offlineStatusManagerProvider, pathfinderProvider, playContainerManagerProvider, alertDialogHelperProvider, connectivityMonitorProvider, navigatorProvider);
  }

  /**
   * Fields are assigned in this order. If a provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(ArtistTopSongsFragment instance) {
    // These two fields belong to the shared base fragment and go through its injector. The other
    // four are written directly by the static methods below.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectPlayContainerManager(instance, playContainerManagerProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The string names the field this method writes; keep it in step if the field is renamed or
   * moved.
   */
  @k_2("net.bravatec.livephish.ui.artist.viewall.song.ArtistTopSongsFragment.playContainerManager")
  public static void injectPlayContainerManager(ArtistTopSongsFragment instance,
      PlayContainerManager playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  @k_2("net.bravatec.livephish.ui.artist.viewall.song.ArtistTopSongsFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(ArtistTopSongsFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  @k_2("net.bravatec.livephish.ui.artist.viewall.song.ArtistTopSongsFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(ArtistTopSongsFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  /**
   * Writes the field directly, so it must stay non-private and visible from this package.
   */
  @k_2("net.bravatec.livephish.ui.artist.viewall.song.ArtistTopSongsFragment.navigator")
  public static void injectNavigator(ArtistTopSongsFragment instance, ArtistNavigator navigator) {
    instance.navigator = navigator;
  }
}
