/*
 * Fills the injectable fields of a LivestreamDetailsFragment from eleven Providers. injectMembers
 * reads each Provider once. It first hands the offline status manager and the pathfinder to
 * MviFragmentMembersInjector, then calls this class's static inject methods for the other nine
 * values. Each static method performs one plain assignment into the fragment field written in its
 * body, so every such field must be non-private and of a type that accepts the value.
 */
package app.livestream.details;

import app.analytics4.AnalyticsTracker;
import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;
import app.hilt.fragment.DownloadDialogHelper;
import app.menu.PopupMenuManager;
import app.preferences.BannerPreferences;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;
import dagger.internal.InjectedFieldSignature;
import calendar2.AddToCalendarManager;
import javax.inject.Provider;
import navigation.Pathfinder;
import subscription.SubscriptionProvider;
import dagger.MembersInjector;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class LivestreamDetailsMembersInjector implements MembersInjector<LivestreamDetailsFragment> {
  /**
   * Every field holds a Provider, not a value, so each injectMembers call performs a fresh get().
   * Whether that yields a new object depends on the binding's scope.
   */
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<LivestreamDetailsNavigator> navigatorProvider;

  private final Provider<PlayContainerManager> playContainerManagerProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<BannerPreferences> promoBannerStorageProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

  private final Provider<PopupMenuManager> popupMenuManagerProvider;

  private final Provider<AddToCalendarManager> addToCalendarManagerProvider;

  /**
   * Stores the eleven Providers without reading any of them. create calls this constructor with
   * the same positional order.
   */
  public LivestreamDetailsMembersInjector(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<LivestreamDetailsNavigator> navigatorProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<BannerPreferences> promoBannerStorageProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<PopupMenuManager> popupMenuManagerProvider,
      Provider<AddToCalendarManager> addToCalendarManagerProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.promoBannerStorageProvider = promoBannerStorageProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.popupMenuManagerProvider = popupMenuManagerProvider;
    this.addToCalendarManagerProvider = addToCalendarManagerProvider;
  }

  @Override
  public void injectMembers(LivestreamDetailsFragment instance) {
    // Providers are read in declaration order, one get() each. A Provider that throws leaves every
    // field after it unset for this instance.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    // From here on the public static methods below are used, so a caller that already holds a
    // value can also make any one of these writes directly.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectPlayContainerManager(instance, playContainerManagerProvider.get());
    injectSubscriptionProvider(instance, subscriptionProvider.get());
    injectPromoBannerStorage(instance, promoBannerStorageProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectPopupMenuManager(instance, popupMenuManagerProvider.get());
    injectAddToCalendarManager(instance, addToCalendarManagerProvider.get());
  }

  /**
   * The declared return type is MembersInjector, not this class. The eleven parameters are positional, and all
   * have distinct types, so a reordered call does not compile.
   */
  public static MembersInjector<LivestreamDetailsFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<LivestreamDetailsNavigator> navigatorProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<BannerPreferences> promoBannerStorageProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<PopupMenuManager> popupMenuManagerProvider,
      Provider<AddToCalendarManager> addToCalendarManagerProvider) {
    return new LivestreamDetailsMembersInjector(offlineStatusManagerProvider, pathfinderProvider, analyticsServiceProvider, navigatorProvider, playContainerManagerProvider, subscriptionProvider, promoBannerStorageProvider, connectivityMonitorProvider, alertDialogHelperProvider, popupMenuManagerProvider, addToCalendarManagerProvider);
  }

  /**
   * Assigns the AddToCalendarManager to the fragment's navigator field.
   */
  @InjectedFieldSignature("com.example.streaming.ui.livestream.LivestreamDetailsFragment.addToCalendarManager")
  public static void injectAddToCalendarManager(LivestreamDetailsFragment instance,
      AddToCalendarManager addToCalendarManager) {
    instance.navigator = addToCalendarManager;
  }

  /**
   * Writes the DownloadDialogHelper into the fragment field loginPrompt, with no null check on
   * either argument.
   */
  @InjectedFieldSignature("com.example.streaming.ui.livestream.LivestreamDetailsFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(LivestreamDetailsFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.loginPrompt = alertDialogHelper;
  }

  /**
   * Writes the AnalyticsTracker into the fragment field dataRepository. A null instance throws
   * NullPointerException here.
   */
  @InjectedFieldSignature("com.example.streaming.ui.livestream.LivestreamDetailsFragment.analyticsService")
  public static void injectAnalyticsService(LivestreamDetailsFragment instance,
      AnalyticsTracker analyticsService) {
    instance.dataRepository = analyticsService;
  }

  /**
   * Writes the ConnectivityMonitor into the fragment field accessChecker.
   */
  @InjectedFieldSignature("com.example.streaming.ui.livestream.LivestreamDetailsFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(LivestreamDetailsFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.accessChecker = connectivityMonitor;
  }

  /**
   * Writes the LivestreamDetailsNavigator into the fragment field presenter.
   */
  @InjectedFieldSignature("com.example.streaming.ui.livestream.LivestreamDetailsFragment.navigator")
  public static void injectNavigator(LivestreamDetailsFragment instance,
      LivestreamDetailsNavigator navigator) {
    instance.presenter = navigator;
  }

  /**
   * Writes the PlayContainerManager into the fragment field analytics.
   */
  @InjectedFieldSignature("com.example.streaming.ui.livestream.LivestreamDetailsFragment.playContainerManager")
  public static void injectPlayContainerManager(LivestreamDetailsFragment instance,
      PlayContainerManager playContainerManager) {
    instance.analytics = playContainerManager;
  }

  /**
   * Writes the PopupMenuManager into the fragment field menuPresenter.
   */
  @InjectedFieldSignature("com.example.streaming.ui.livestream.LivestreamDetailsFragment.popupMenuManager")
  public static void injectPopupMenuManager(LivestreamDetailsFragment instance,
      PopupMenuManager popupMenuManager) {
    instance.menuPresenter = popupMenuManager;
  }

  /**
   * Writes the BannerPreferences into the fragment field purchaseManager.
   */
  @InjectedFieldSignature("com.example.streaming.ui.livestream.LivestreamDetailsFragment.promoBannerStorage")
  public static void injectPromoBannerStorage(LivestreamDetailsFragment instance,
      BannerPreferences promoBannerStorage) {
    instance.purchaseManager = promoBannerStorage;
  }

  /**
   * Writes the SubscriptionProvider into the fragment field userAccount.
   */
  @InjectedFieldSignature("com.example.streaming.ui.livestream.LivestreamDetailsFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(LivestreamDetailsFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.userAccount = subscriptionProvider;
  }
}
