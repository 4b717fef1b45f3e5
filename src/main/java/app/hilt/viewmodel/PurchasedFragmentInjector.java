/*
 * Fills the injectable fields of a PurchasedFragment from seven providers. The constructor, or
 * create, stores one provider per dependency. injectMembers then takes each value and assigns it.
 * The first two go through MviFragmentMembersInjector's setters, and the other five go through
 * this class's static setters. Those setters write the fragment's fields directly and can be
 * called on their own.
 */
package app.hilt.viewmodel;

import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;
import app.hilt.fragment.DownloadDialogHelper;
import app.menu.PopupMenuManager;
import navigation.Pathfinder;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import library.LibraryActions;

@DaggerGenerated
@QualifierMetadata
public final class PurchasedFragmentInjector implements MembersInjector<PurchasedFragment> {
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<PopupMenuManager> popupMenuManagerProvider;

  private final Provider<PlayContainerManager> playContainerManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Field names follow the fragment's field names, not the provider types: alertDialogHelper holds
   * a DownloadDialogHelper, and navigator holds a LibraryActions.
   */
  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

  private final Provider<LibraryActions> navigatorProvider;

  public PurchasedFragmentInjector(Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<PopupMenuManager> popupMenuManagerProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<LibraryActions> navigatorProvider) {
    // Only stores the providers; no dependency is fetched until injectMembers runs.
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.popupMenuManagerProvider = popupMenuManagerProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<PurchasedFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<PopupMenuManager> popupMenuManagerProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<LibraryActions> navigatorProvider) {
    return new PurchasedFragmentInjector(offlineStatusManagerProvider, pathfinderProvider, popupMenuManagerProvider, playContainerManagerProvider, connectivityMonitorProvider, alertDialogHelperProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(PurchasedFragment instance) {
    // Fields are assigned in a fixed order, with the two delegated ones first. Each provider's get
    // runs just before its own assignment. If one throws, the fields before it are already set and
    // the rest stay unassigned.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectPopupMenuManager(instance, popupMenuManagerProvider.get());
    injectPlayContainerManager(instance, playContainerManagerProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * The signature string names the field this setter writes; the assignment below does not read
   * it.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.library.purchased.PurchasedFragment.popupMenuManager")
  public static void injectPopupMenuManager(PurchasedFragment instance,
      PopupMenuManager popupMenuManager) {
    // A direct field write, so popupMenuManager and the other four target fields must be reachable
    // from this package.
    instance.popupMenuManager = popupMenuManager;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.library.purchased.PurchasedFragment.playContainerManager")
  public static void injectPlayContainerManager(PurchasedFragment instance,
      PlayContainerManager playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.library.purchased.PurchasedFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(PurchasedFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.library.purchased.PurchasedFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(PurchasedFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.library.purchased.PurchasedFragment.navigator")
  public static void injectNavigator(PurchasedFragment instance, LibraryActions navigator) {
    // This is the last assignment injectMembers makes. Nothing here checks for null, so a null
    // from a provider is stored as it is.
    instance.navigator = navigator;
  }
}
