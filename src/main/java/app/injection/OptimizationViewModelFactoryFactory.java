/*
 * Dagger factory that builds an OptimizationViewModelFactory from nine dependencies. It keeps one
 * Provider per dependency; get pulls a value from every provider in constructor order and passes
 * them to newInstance, which calls the OptimizationViewModelFactory constructor. create wraps the
 * constructor with the same providers, and newInstance can be called directly with values already
 * resolved.
 */
package app.injection;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.analytics4.AnalyticsTracker;
import app.navigation4.NavigationActions;
import app.permission.PermissionRequester;
import app.preferences.UserPreferences;
import subscription.SubscriptionProvider;
import app.util4.ConnectivityMonitor;
import billing2.SubscriptionUpgradeNotifier;
import playback.remote.DeviceScanner;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OptimizationViewModelFactoryFactory implements Factory<OptimizationViewModelFactory> {
  /**
   * Providers are stored unopened; none is called until get, so building this factory constructs
   * no dependencies.
   */
  private final Provider<Application> appProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<DeviceScanner> sonyOptimizationManagerProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider;

  private final Provider<NavigationActions> settingsNavigatorProvider;

  private final Provider<PermissionRequester> sonyPermissionsManagerProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<UserPreferences> userStorageProvider;

  /**
   * Parameter order here must match create and the positional arguments in get, since each slot is
   * passed straight through.
   */
  public OptimizationViewModelFactoryFactory(Provider<Application> appProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<DeviceScanner> sonyOptimizationManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider,
      Provider<NavigationActions> settingsNavigatorProvider,
      Provider<PermissionRequester> sonyPermissionsManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UserPreferences> userStorageProvider) {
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
    // Builds a new OptimizationViewModelFactory on every call; whether the nine dependencies are
    // shared between calls depends on what each provider returns.
    return newInstance(appProvider.get(), subscriptionProvider.get(), sonyOptimizationManagerProvider.get(), analyticsServiceProvider.get(), billingNavigatorProvider.get(), settingsNavigatorProvider.get(), sonyPermissionsManagerProvider.get(), connectivityMonitorProvider.get(), userStorageProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static OptimizationViewModelFactoryFactory create(Provider<Application> appProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<DeviceScanner> sonyOptimizationManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider,
      Provider<NavigationActions> settingsNavigatorProvider,
      Provider<PermissionRequester> sonyPermissionsManagerProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<UserPreferences> userStorageProvider) {
    return new OptimizationViewModelFactoryFactory(appProvider, subscriptionProvider, sonyOptimizationManagerProvider, analyticsServiceProvider, billingNavigatorProvider, settingsNavigatorProvider, sonyPermissionsManagerProvider, connectivityMonitorProvider, userStorageProvider);
  }

  /**
   * Builds the factory from already-resolved values; get routes through here so both paths
   * construct it the same way.
   */
  public static OptimizationViewModelFactory newInstance(Application app,
      SubscriptionProvider subscriptionProvider, DeviceScanner sonyOptimizationManager,
      AnalyticsTracker analyticsService, SubscriptionUpgradeNotifier billingNavigator,
      NavigationActions settingsNavigator, PermissionRequester sonyPermissionsManager,
      ConnectivityMonitor connectivityMonitor, UserPreferences userStorage) {
    return new OptimizationViewModelFactory(app, subscriptionProvider, sonyOptimizationManager, analyticsService, billingNavigator, settingsNavigator, sonyPermissionsManager, connectivityMonitor, userStorage);
  }
}
