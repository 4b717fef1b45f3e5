/*
 * Builds PaywallViewModel instances from ten injected dependencies, held as providers, plus four
 * values supplied with each call. createFlow resolves every provider and passes the results, with
 * the call's arguments, to newSubscriptionFlow, which invokes the PaywallViewModel constructor.
 * SubscriptionFlowAssistedFactory forwards its create calls to createFlow. The providers are only
 * stored at construction, so building this factory creates none of the dependencies.
 */
package billing.plan;

import android.app.Application;

import javax.inject.Provider;

import app.billing3.SubscriptionRepository;

import app.account.AccountService;

import billing2.BillingManager;
import billing2.SubscriptionUpgradeNotifier;

import app.analytics4.AnalyticsTracker;

import app.util4.ConnectivityMonitor;

import playback.remote.DeviceScanner;

import app.playback.ui.Player;

import subscription.SubscriptionProvider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@dagger.internal.ScopeMetadata
public final class SubscriptionFlowDelegateFactory {
  /**
   * Each provider field is read on every createFlow call. Each new PaywallViewModel therefore gets
   * whatever instance the provider returns at that moment, shared or new depending on its binding.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<SubscriptionRepository> subscriptionServiceProvider;

  private final Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private final Provider<Player> playbackManagerProvider;

  private final Provider<DeviceScanner> sonyOptimizationManagerProvider;

  private final Provider<AccountService> userManagementServiceProvider;

  /**
   * Stores the ten providers as given; no get call happens here.
   */
  public SubscriptionFlowDelegateFactory(Provider<Application> applicationProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<SubscriptionRepository> subscriptionServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Player> playbackManagerProvider,
      Provider<DeviceScanner> sonyOptimizationManagerProvider,
      Provider<AccountService> userManagementServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.playbackManagerProvider = playbackManagerProvider;
    this.sonyOptimizationManagerProvider = sonyOptimizationManagerProvider;
    this.userManagementServiceProvider = userManagementServiceProvider;
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static SubscriptionFlowDelegateFactory create(Provider<Application> applicationProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<SubscriptionRepository> subscriptionServiceProvider,
      Provider<ConnectivityMonitor> connectivityMonitorProvider,
      Provider<Player> playbackManagerProvider,
      Provider<DeviceScanner> sonyOptimizationManagerProvider,
      Provider<AccountService> userManagementServiceProvider) {
    return new SubscriptionFlowDelegateFactory(applicationProvider, billingManagerProvider, billingNavigatorProvider, analyticsServiceProvider, subscriptionProvider, subscriptionServiceProvider, connectivityMonitorProvider, playbackManagerProvider, sonyOptimizationManagerProvider, userManagementServiceProvider);
  }

  /**
   * Passes all fourteen arguments to the PaywallViewModel constructor by position, in this order.
   * The first ten are the resolved dependencies, and the last four come straight from createFlow.
   */
  public static PaywallViewModel newSubscriptionFlow(Application application,
      BillingManager billingManager, SubscriptionUpgradeNotifier billingNavigator,
      AnalyticsTracker analyticsService, SubscriptionProvider subscriptionProvider,
      SubscriptionRepository subscriptionService, ConnectivityMonitor connectivityMonitor,
      Player playbackManager, DeviceScanner sonyOptimizationManager,
      AccountService userManagementService, String previousScreen, BillingCycle initialPlan,
      SubscriptionPlansFragment.Mode mode, ExclusiveOffer subscriptionFlowTrigger) {
    return new PaywallViewModel(application, billingManager, billingNavigator, analyticsService, subscriptionProvider, subscriptionService, connectivityMonitor, playbackManager, sonyOptimizationManager, userManagementService, previousScreen, initialPlan, mode, subscriptionFlowTrigger);
  }

  public PaywallViewModel createFlow(String previousScreen, BillingCycle initialPlan, SubscriptionPlansFragment.Mode mode, ExclusiveOffer subscriptionFlowTrigger) {
    // Calls get on each provider in field order and then forwards the results. If any get throws,
    // no view model is built.
    return newSubscriptionFlow(applicationProvider.get(), billingManagerProvider.get(), billingNavigatorProvider.get(), analyticsServiceProvider.get(), subscriptionProvider.get(), subscriptionServiceProvider.get(), connectivityMonitorProvider.get(), playbackManagerProvider.get(), sonyOptimizationManagerProvider.get(), userManagementServiceProvider.get(), previousScreen, initialPlan, mode, subscriptionFlowTrigger);
  }
}
