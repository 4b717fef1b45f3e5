package app.livestream.details;

import app.analytics4.AnalyticsTracker;
import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;
import app.hilt.fragment.DownloadDialogHelper;
import app.menu.PopupMenuManager;
import app.preferences.BannerPreferences;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;
import as.k_2;
import calendar2.AddToCalendarManager;
import du.c_2;
import pathfinding.Pathfinder;
import subscription.SubscriptionProvider;
import tq.g_2;

@as.e_2
@as.w_2
public final class LivestreamDetailsMembersInjector implements g_2<LivestreamDetailsFragment> {
  private final c_2<OfflineStatusManager> offlineStatusManagerProvider;

  private final c_2<Pathfinder> pathfinderProvider;

  private final c_2<AnalyticsTracker> analyticsServiceProvider;

  private final c_2<LivestreamDetailsNavigator> navigatorProvider;

  private final c_2<PlayContainerManager> playContainerManagerProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  private final c_2<BannerPreferences> promoBannerStorageProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<DownloadDialogHelper> alertDialogHelperProvider;

  private final c_2<PopupMenuManager> popupMenuManagerProvider;

  private final c_2<AddToCalendarManager> addToCalendarManagerProvider;

  public LivestreamDetailsMembersInjector(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<LivestreamDetailsNavigator> navigatorProvider,
      c_2<PlayContainerManager> playContainerManagerProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<BannerPreferences> promoBannerStorageProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<PopupMenuManager> popupMenuManagerProvider,
      c_2<AddToCalendarManager> addToCalendarManagerProvider) {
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
    // The first two fields are set through MviFragmentMembersInjector, before any of this class's
    // own fields.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    // Each value is read just before it is stored, in constructor order. If a holder throws part
    // way, earlier fields stay set and later ones are not assigned by this call.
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
   * The declared return type is g_2, not this class. The eleven parameters are positional, and all
   * have distinct types, so a reordered call does not compile.
   */
  public static g_2<LivestreamDetailsFragment> create(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<LivestreamDetailsNavigator> navigatorProvider,
      c_2<PlayContainerManager> playContainerManagerProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<BannerPreferences> promoBannerStorageProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<PopupMenuManager> popupMenuManagerProvider,
      c_2<AddToCalendarManager> addToCalendarManagerProvider) {
    return new LivestreamDetailsMembersInjector(offlineStatusManagerProvider, pathfinderProvider, analyticsServiceProvider, navigatorProvider, playContainerManagerProvider, subscriptionProvider, promoBannerStorageProvider, connectivityMonitorProvider, alertDialogHelperProvider, popupMenuManagerProvider, addToCalendarManagerProvider);
  }

  /**
   * Each inject method is public and static and assigns one field only, so it can be called on its
   * own without the other ten.
   */
  @k_2("com.example.streaming.ui.livestream.LivestreamDetailsFragment.addToCalendarManager")
  public static void injectAddToCalendarManager(LivestreamDetailsFragment instance,
      AddToCalendarManager addToCalendarManager) {
    // There is no null check: a null argument is stored as given, and the same holds for every
    // inject method below.
    instance.addToCalendarManager = addToCalendarManager;
  }

  @k_2("com.example.streaming.ui.livestream.LivestreamDetailsFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(LivestreamDetailsFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  @k_2("com.example.streaming.ui.livestream.LivestreamDetailsFragment.analyticsService")
  public static void injectAnalyticsService(LivestreamDetailsFragment instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @k_2("com.example.streaming.ui.livestream.LivestreamDetailsFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(LivestreamDetailsFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  @k_2("com.example.streaming.ui.livestream.LivestreamDetailsFragment.navigator")
  public static void injectNavigator(LivestreamDetailsFragment instance,
      LivestreamDetailsNavigator navigator) {
    instance.navigator = navigator;
  }

  @k_2("com.example.streaming.ui.livestream.LivestreamDetailsFragment.playContainerManager")
  public static void injectPlayContainerManager(LivestreamDetailsFragment instance,
      PlayContainerManager playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  @k_2("com.example.streaming.ui.livestream.LivestreamDetailsFragment.popupMenuManager")
  public static void injectPopupMenuManager(LivestreamDetailsFragment instance,
      PopupMenuManager popupMenuManager) {
    instance.popupMenuManager = popupMenuManager;
  }

  @k_2("com.example.streaming.ui.livestream.LivestreamDetailsFragment.promoBannerStorage")
  public static void injectPromoBannerStorage(LivestreamDetailsFragment instance,
      BannerPreferences promoBannerStorage) {
    instance.promoBannerStorage = promoBannerStorage;
  }

  @k_2("com.example.streaming.ui.livestream.LivestreamDetailsFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(LivestreamDetailsFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }
}
