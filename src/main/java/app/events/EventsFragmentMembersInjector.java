package app.events;

import app.analytics4.AnalyticsTracker;
import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;
import app.hilt.fragment.DownloadDialogHelper;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;
import app.watch.navigation.WatchNavigator;

import as.e_2;
import as.k_2;

import calendar2.AddToCalendarManager;

import du.c_2;

import pathfinder.Pathfinder;

import subscription.SubscriptionProvider;

import tq.g_2;

@e_2
@as.w_2
public final class EventsFragmentMembersInjector implements g_2<EventsFragment> {
  private final c_2<OfflineStatusManager> offlineStatusManagerProvider;

  private final c_2<Pathfinder> pathfinderProvider;

  private final c_2<AnalyticsTracker> analyticsServiceProvider;

  private final c_2<DownloadDialogHelper> alertDialogHelperProvider;

  private final c_2<PlayContainerManager> playContainerManagerProvider;

  private final c_2<WatchNavigator> navigatorProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  private final c_2<AddToCalendarManager> addToCalendarManagerProvider;

  public EventsFragmentMembersInjector(c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<PlayContainerManager> playContainerManagerProvider,
      c_2<WatchNavigator> navigatorProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<AddToCalendarManager> addToCalendarManagerProvider) {
    this.offlineStatusManagerProvider = offlineStatusManagerProvider;
    this.pathfinderProvider = pathfinderProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.alertDialogHelperProvider = alertDialogHelperProvider;
    this.playContainerManagerProvider = playContainerManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.addToCalendarManagerProvider = addToCalendarManagerProvider;
  }

  /**
   * Static factory with the same result as the constructor. Every argument has a different type,
   * so a swapped order fails to compile.
   */
  public static g_2<EventsFragment> create(
      c_2<OfflineStatusManager> offlineStatusManagerProvider,
      c_2<Pathfinder> pathfinderProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<DownloadDialogHelper> alertDialogHelperProvider,
      c_2<PlayContainerManager> playContainerManagerProvider,
      c_2<WatchNavigator> navigatorProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<AddToCalendarManager> addToCalendarManagerProvider) {
    return new EventsFragmentMembersInjector(offlineStatusManagerProvider, pathfinderProvider, analyticsServiceProvider, alertDialogHelperProvider, playContainerManagerProvider, navigatorProvider, connectivityMonitorProvider, subscriptionProvider, addToCalendarManagerProvider);
  }

  @Override
  public void injectMembers(EventsFragment instance) {
    // The first two fields go through MviFragmentMembersInjector and the other seven through this
    // class's static methods. Any new field belongs to whichever side declares it.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectPlayContainerManager(instance, playContainerManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectSubscriptionProvider(instance, subscriptionProvider.get());
    injectAddToCalendarManager(instance, addToCalendarManagerProvider.get());
  }

  /**
   * Each static injector writes one field directly with no null check, so a null from a source
   * leaves that field null. They are public and static, the same shape this class calls on
   * MviFragmentMembersInjector.
   */
  @k_2("net.bravatec.livephish.ui.watch.events.EventsFragment.analyticsService")
  public static void injectAnalyticsService(EventsFragment instance, AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @k_2("net.bravatec.livephish.ui.watch.events.EventsFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(EventsFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  @k_2("net.bravatec.livephish.ui.watch.events.EventsFragment.playContainerManager")
  public static void injectPlayContainerManager(EventsFragment instance,
      PlayContainerManager playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  @k_2("net.bravatec.livephish.ui.watch.events.EventsFragment.navigator")
  public static void injectNavigator(EventsFragment instance, WatchNavigator navigator) {
    instance.navigator = navigator;
  }

  @k_2("net.bravatec.livephish.ui.watch.events.EventsFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(EventsFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  @k_2("net.bravatec.livephish.ui.watch.events.EventsFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(EventsFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  @k_2("net.bravatec.livephish.ui.watch.events.EventsFragment.addToCalendarManager")
  public static void injectAddToCalendarManager(EventsFragment instance,
      AddToCalendarManager addToCalendarManager) {
    instance.addToCalendarManager = addToCalendarManager;
  }
}
