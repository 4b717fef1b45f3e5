/*
 * Fills the injectable fields of an ArtistTopSongsFragment from six providers. The constructor, or
 * the static create, stores the providers. injectMembers then resolves each one and writes it into
 * the fragment: the offline status manager and pathfinder go through MviFragmentMembersInjector,
 * and the other four go through this class's static inject methods. Because those static methods
 * assign one field each, other code can set a single field without running the whole injector.
 */
package app.artist5;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.backstack.OfflineStatusManager;

import app.artist.ArtistNavigator;

import app.fragment3.MviFragmentMembersInjector;

import app.hilt.fragment.DownloadDialogHelper;

import navigation.Pathfinder;

import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;

import javax.inject.Provider;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class ArtistTopSongsFragment_MembersInjector implements MembersInjector<ArtistTopSongsFragment> {
  /**
   * Providers are kept instead of values so that each injectMembers call resolves its values at
   * injection time, not when the injector is built.
   */
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<PlayContainerManager> playContainerManagerProvider;

  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<ArtistNavigator> navigatorProvider;

  public ArtistTopSongsFragment_MembersInjector(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ArtistNavigator> navigatorProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<ArtistTopSongsFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ArtistNavigator> navigatorProvider) {
    // Equivalent to calling the constructor. The six providers must be passed in the same order.
    return new ArtistTopSongsFragment_MembersInjector(offlineStatusManagerProvider, pathfinderProvider, playContainerManagerProvider, alertDialogHelperProvider, connectivityMonitorProvider, navigatorProvider);
  }

  /**
   * Resolves and writes six values in a fixed sequence: the two handled by
   * MviFragmentMembersInjector first, then playContainerManager, alertDialogHelper,
   * connectivityMonitor and navigator. Calling it again on the same fragment overwrites every one
   * of these fields with newly resolved values.
   */
  @Override
  public void injectMembers(ArtistTopSongsFragment instance) {
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectPlayContainerManager(instance, playContainerManagerProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes the field directly on the fragment, so the field must stay non-final and visible from
   * this package. Renaming it or making it private stops this method from compiling.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.artist.viewall.song.ArtistTopSongsFragment.playContainerManager")
  public static void injectPlayContainerManager(ArtistTopSongsFragment instance,
      PlayContainerManager playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  /**
   * The parameter and the stored value are a DownloadDialogHelper, even though the field and its
   * provider are named alertDialogHelper.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.artist.viewall.song.ArtistTopSongsFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(ArtistTopSongsFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.artist.viewall.song.ArtistTopSongsFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(ArtistTopSongsFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  /**
   * Uses the same direct assignment as the other field writers. A null navigator is stored as it
   * is.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.artist.viewall.song.ArtistTopSongsFragment.navigator")
  public static void injectNavigator(ArtistTopSongsFragment instance, ArtistNavigator navigator) {
    instance.navigator = navigator;
  }
}
