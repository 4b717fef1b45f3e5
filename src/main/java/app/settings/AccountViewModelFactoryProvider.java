/*
 * Dagger factory that assembles the ReleaseViewModelFactory that AccountFragmentMembersInjector
 * writes into the fragment's viewModelFactory field. It stores thirteen providers, one per
 * newInstance argument. get() resolves all of them on every call and passes the results, in order,
 * to the static newInstance, the only place the ReleaseViewModelFactory constructor is called. The
 * scope metadata is empty and nothing is cached here, so each injection gets a new factory.
 */
package app.settings;

import android.app.Application;

import app.analytics4.AnalyticsTracker;
import app.authorization.TokenSource;
import app.download.LocalPlayListsController;
import app.navigation4.AccountStatus;
import app.navigation4.NavigationActions;
import app.util4.ConnectivityMonitor;
import app.session.ActionApi;
import app.preferences.UserPreferences;

import billing2.BillingManager;
import billing2.SubscriptionUpgradeNotifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import subscription.SubscriptionProvider;

import subscription.SubscriptionManager2;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountViewModelFactoryProvider implements Factory<ReleaseViewModelFactory> {
  /**
   * Field names match newInstance's parameter names, not the provided types; for example,
   * billingNavigatorProvider supplies a SubscriptionUpgradeNotifier and accountInfoProvider a
   * TokenSource, so trace bindings by type.
   */
  private final Provider<Application> appProvider;

  private final Provider<NavigationActions> settingsNavigatorProvider;

  private final Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<TokenSource> accountInfoProvider;

  private final Provider<UserPreferences> userStorageProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<AccountStatus> settingsContentPolicyProvider;

  private final Provider<SubscriptionManager2> subscriptionManagerProvider;

  /**
   * This differs from subscriptionManagerProvider: this one supplies a SubscriptionProvider, that
   * one a SubscriptionManager2, and both reach the factory as separate arguments.
   */
  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  /**
   * Supplies the ActionApi that reaches the view-model factory as deleteAccountService.
   */
  private final Provider<ActionApi> deleteAccountServiceProvider;

  private final Provider<LocalPlayListsController> localPlayListsControllerProvider;

  /**
   * Stores the providers without resolving any of them, so building this factory triggers no
   * dependency construction; resolution waits for get().
   */
  public AccountViewModelFactoryProvider(Provider<Application> appProvider,
      Provider<NavigationActions> settingsNavigatorProvider,
      Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider,
      Provider<BillingManager> billingManagerProvider, Provider<TokenSource> accountInfoProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<AccountStatus> settingsContentPolicyProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ActionApi> deleteAccountServiceProvider,
      Provider<LocalPlayListsController> localPlayListsControllerProvider) {
    this.appProvider = appProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.userStorageProvider = userStorageProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.settingsContentPolicyProvider = settingsContentPolicyProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.deleteAccountServiceProvider = deleteAccountServiceProvider;
    this.localPlayListsControllerProvider = localPlayListsControllerProvider;
  }

  @Override
  public ReleaseViewModelFactory get() {
    // All thirteen providers are resolved left to right in field order before construction. If any
    // provider throws, no factory is built and the exception reaches the caller. Because nothing
    // is cached, dependencies bound without a scope are built anew for every factory.
    return newInstance(appProvider.get(), settingsNavigatorProvider.get(), billingNavigatorProvider.get(), billingManagerProvider.get(), accountInfoProvider.get(), userStorageProvider.get(), analyticsServiceProvider.get(), settingsContentPolicyProvider.get(), subscriptionManagerProvider.get(), subscriptionProvider.get(), connectivityMonitorProvider.get(), deleteAccountServiceProvider.get(), localPlayListsControllerProvider.get());
  }

  /**
   * Static entry point for generated components; it only forwards the providers to the constructor
   * unchanged.
   */
  public static AccountViewModelFactoryProvider create(Provider<Application> appProvider,
      Provider<NavigationActions> settingsNavigatorProvider,
      Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider,
      Provider<BillingManager> billingManagerProvider, Provider<TokenSource> accountInfoProvider,
      Provider<UserPreferences> userStorageProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<AccountStatus> settingsContentPolicyProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<ActionApi> deleteAccountServiceProvider,
      Provider<LocalPlayListsController> localPlayListsControllerProvider) {
    return new AccountViewModelFactoryProvider(appProvider, settingsNavigatorProvider, billingNavigatorProvider, billingManagerProvider, accountInfoProvider, userStorageProvider, analyticsServiceProvider, settingsContentPolicyProvider, subscriptionManagerProvider, subscriptionProvider, connectivityMonitorProvider, deleteAccountServiceProvider, localPlayListsControllerProvider);
  }

  /**
   * Callable without Dagger using already built dependencies; the argument order here is the order
   * in which the ReleaseViewModelFactory constructor receives them.
   */
  public static ReleaseViewModelFactory newInstance(Application app,
      NavigationActions settingsNavigator, SubscriptionUpgradeNotifier billingNavigator,
      BillingManager billingManager, TokenSource accountInfo, UserPreferences userStorage,
      AnalyticsTracker analyticsService, AccountStatus settingsContentPolicy,
      SubscriptionManager2 subscriptionManager, SubscriptionProvider subscriptionProvider,
      ConnectivityMonitor connectivityMonitor, ActionApi deleteAccountService,
      LocalPlayListsController localPlayListsController) {
    return new ReleaseViewModelFactory(app, settingsNavigator, billingNavigator, billingManager, accountInfo, userStorage, analyticsService, settingsContentPolicy, subscriptionManager, subscriptionProvider, connectivityMonitor, deleteAccountService, localPlayListsController);
  }
}
