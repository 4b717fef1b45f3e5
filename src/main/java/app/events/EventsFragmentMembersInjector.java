/*
 * Sets the injectable fields of an EventsFragment from nine providers. One injector, built by
 * create or the constructor, keeps one Provider per field. Each injectMembers call asks every
 * provider for a value once and writes it into the fragment. The offline status manager and the
 * pathfinder are written through MviFragmentMembersInjector's helpers, and the other seven through
 * this class's static inject methods, each a plain field assignment. Those static methods also let
 * a caller that already holds a resolved value set one field without a provider.
 */
package app.events;

import app.analytics4.AnalyticsTracker;
import app.backstack.OfflineStatusManager;
import app.fragment3.MviFragmentMembersInjector;
import app.hilt.fragment.DownloadDialogHelper;
import app.util4.ConnectivityMonitor;
import app.util4.PlayContainerManager;
import app.watch.navigation.WatchNavigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import calendar2.AddToCalendarManager;

import javax.inject.Provider;

import navigation.Pathfinder;

import subscription.SubscriptionProvider;

import dagger.MembersInjector;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class EventsFragmentMembersInjector implements MembersInjector<EventsFragment> {
  /**
   * One provider per field. get is called anew on every injectMembers call, so whether repeated
   * injections share an object or get fresh ones depends on how each provider is bound.
   */
  private final Provider<OfflineStatusManager> offlineStatusManagerProvider;

  private final Provider<Pathfinder> pathfinderProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<DownloadDialogHelper> alertDialogHelperProvider;

  private final Provider<PlayContainerManager> playContainerManagerProvider;

  private final Provider<WatchNavigator> navigatorProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<AddToCalendarManager> addToCalendarManagerProvider;

  /**
   * Providers are stored as passed and not resolved here, so building the injector creates none of
   * the dependencies; the argument order must match create.
   */
  public EventsFragmentMembersInjector(Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<WatchNavigator> navigatorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AddToCalendarManager> addToCalendarManagerProvider) {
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
   * Static entry point equivalent to the constructor; it returns a new injector on every call and
   * takes its parameters in the same order.
   */
  public static MembersInjector<EventsFragment> create(
      Provider<OfflineStatusManager> offlineStatusManagerProvider,
      Provider<Pathfinder> pathfinderProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<DownloadDialogHelper> alertDialogHelperProvider,
      Provider<PlayContainerManager> playContainerManagerProvider,
      Provider<WatchNavigator> navigatorProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<AddToCalendarManager> addToCalendarManagerProvider) {
    return new EventsFragmentMembersInjector(offlineStatusManagerProvider, pathfinderProvider, analyticsServiceProvider, alertDialogHelperProvider, playContainerManagerProvider, navigatorProvider, connectivityMonitorProvider, subscriptionProvider, addToCalendarManagerProvider);
  }

  @Override
  public void injectMembers(EventsFragment instance) {
    // The first two values go through MviFragmentMembersInjector rather than this class, so those
    // fields are set by that injector's own assignment code.
    MviFragmentMembersInjector.injectOfflineStatusManager(instance, offlineStatusManagerProvider.get());
    MviFragmentMembersInjector.injectPathfinder(instance, pathfinderProvider.get());
    // Each step calls the provider's get before its assignment, so a provider that throws leaves
    // the later fields of this fragment unset while the earlier ones stay set.
    injectAnalyticsService(instance, analyticsServiceProvider.get());
    injectAlertDialogHelper(instance, alertDialogHelperProvider.get());
    injectPlayContainerManager(instance, playContainerManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectConnectivityMonitor(instance, connectivityMonitorProvider.get());
    injectSubscriptionProvider(instance, subscriptionProvider.get());
    injectAddToCalendarManager(instance, addToCalendarManagerProvider.get());
  }

  /**
   * The annotation records the injected field's name as a string. The assignment reaches the field
   * directly, so the field cannot be private in EventsFragment.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.watch.events.EventsFragment.analyticsService")
  public static void injectAnalyticsService(EventsFragment instance, AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.watch.events.EventsFragment.alertDialogHelper")
  public static void injectAlertDialogHelper(EventsFragment instance,
      DownloadDialogHelper alertDialogHelper) {
    instance.alertDialogHelper = alertDialogHelper;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.watch.events.EventsFragment.playContainerManager")
  public static void injectPlayContainerManager(EventsFragment instance,
      PlayContainerManager playContainerManager) {
    instance.playContainerManager = playContainerManager;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.watch.events.EventsFragment.navigator")
  public static void injectNavigator(EventsFragment instance, WatchNavigator navigator) {
    instance.navigator = navigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.watch.events.EventsFragment.connectivityMonitor")
  public static void injectConnectivityMonitor(EventsFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  /**
   * Like the other inject methods it makes no null check, so a null value is stored as given.
   */
  @InjectedFieldSignature("net.bravatec.livephish.ui.watch.events.EventsFragment.subscriptionProvider")
  public static void injectSubscriptionProvider(EventsFragment instance,
      SubscriptionProvider subscriptionProvider) {
    instance.subscriptionProvider = subscriptionProvider;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.watch.events.EventsFragment.addToCalendarManager")
  public static void injectAddToCalendarManager(EventsFragment instance,
      AddToCalendarManager addToCalendarManager) {
    instance.addToCalendarManager = addToCalendarManager;
  }
}
