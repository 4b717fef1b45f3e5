package app.injection;

import android.app.Application;

import as.e_2;
import as.h_2;
import as.w_2;
import as.x_2;

import du.c_2;

import app.analytics4.AnalyticsTracker;
import app.navigation4.NavigationActions;
import app.permission.PermissionRequester;
import app.preferences.UserPreferences;
import app.subscription.SubscriptionProvider;
import app.util4.ConnectivityMonitor;
import billing2.SubscriptionUpgradeNotifier;
import playback.remote.DeviceScanner;

/**
 * Holds one provider per constructor argument of OptimizationViewModelFactory and builds that
 * factory on demand.
 */
@e_2
@w_2
@x_2
public final class OptimizationViewModelFactoryFactory implements h_2<OptimizationViewModelFactory> {
  private final c_2<Application> appProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  private final c_2<DeviceScanner> sonyOptimizationManagerProvider;

  private final c_2<AnalyticsTracker> analyticsServiceProvider;

  private final c_2<SubscriptionUpgradeNotifier> billingNavigatorProvider;

  private final c_2<NavigationActions> settingsNavigatorProvider;

  private final c_2<PermissionRequester> sonyPermissionsManagerProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<UserPreferences> userStorageProvider;

  /**
   * The nine parameters share no type, so a swapped pair fails to compile. Field names such as
   * sonyOptimizationManagerProvider do not follow their types; the type is what gets wired.
   */
  public OptimizationViewModelFactoryFactory(c_2<Application> appProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<DeviceScanner> sonyOptimizationManagerProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<SubscriptionUpgradeNotifier> billingNavigatorProvider,
      c_2<NavigationActions> settingsNavigatorProvider,
      c_2<PermissionRequester> sonyPermissionsManagerProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<UserPreferences> userStorageProvider) {
    this.appProvider = appProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.sonyOptimizationManagerProvider = sonyOptimizationManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.sonyPermissionsManagerProvider = sonyPermissionsManagerProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.userStorageProvider = userStorageProvider;
  }

  @Override
  public OptimizationViewModelFactory get() {
    // Every call resolves all nine providers in declaration order and constructs a new factory;
    // nothing is cached here.
    return newInstance(appProvider.get(), subscriptionProvider.get(), sonyOptimizationManagerProvider.get(), analyticsServiceProvider.get(), billingNavigatorProvider.get(), settingsNavigatorProvider.get(), sonyPermissionsManagerProvider.get(), connectivityMonitorProvider.get(), userStorageProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public static OptimizationViewModelFactoryFactory create(c_2<Application> appProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<DeviceScanner> sonyOptimizationManagerProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<SubscriptionUpgradeNotifier> billingNavigatorProvider,
      c_2<NavigationActions> settingsNavigatorProvider,
      c_2<PermissionRequester> sonyPermissionsManagerProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<UserPreferences> userStorageProvider) {
    return new OptimizationViewModelFactoryFactory(appProvider, subscriptionProvider, sonyOptimizationManagerProvider, analyticsServiceProvider, billingNavigatorProvider, settingsNavigatorProvider, sonyPermissionsManagerProvider, connectivityMonitorProvider, userStorageProvider);
  }

  /**
   * Takes ready instances and bypasses the providers; get() delegates here, so both paths build
   * the factory the same way.
   */
  public static OptimizationViewModelFactory newInstance(Application app,
      SubscriptionProvider subscriptionProvider, DeviceScanner sonyOptimizationManager,
      AnalyticsTracker analyticsService, SubscriptionUpgradeNotifier billingNavigator,
      NavigationActions settingsNavigator, PermissionRequester sonyPermissionsManager,
      ConnectivityMonitor connectivityMonitor, UserPreferences userStorage) {
    return new OptimizationViewModelFactory(app, subscriptionProvider, sonyOptimizationManager, analyticsService, billingNavigator, settingsNavigator, sonyPermissionsManager, connectivityMonitor, userStorage);
  }
}
