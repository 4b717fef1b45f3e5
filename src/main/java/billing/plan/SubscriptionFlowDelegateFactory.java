package billing.plan;

import android.app.Application;

import du.c_2;

import app.billing3.SubscriptionRepository;

import app.account.AccountService;

import billing2.BillingManager;
import billing2.SubscriptionUpgradeNotifier;

import app.analytics4.AnalyticsTracker;

import app.util4.ConnectivityMonitor;

import playback.remote.DeviceScanner;

import app.playback.ui.Player;

import subscription.SubscriptionProvider;

/**
 * Holds providers rather than instances. The services are fetched only when a view model is
 * created.
 */
@as.e_2
@as.w_2
@as.x_2
public final class SubscriptionFlowDelegateFactory {
  private final c_2<Application> applicationProvider;

  private final c_2<BillingManager> billingManagerProvider;

  private final c_2<SubscriptionUpgradeNotifier> billingNavigatorProvider;

  private final c_2<AnalyticsTracker> analyticsServiceProvider;

  private final c_2<SubscriptionProvider> subscriptionProvider;

  private final c_2<SubscriptionRepository> subscriptionServiceProvider;

  private final c_2<ConnectivityMonitor> connectivityMonitorProvider;

  private final c_2<Player> playbackManagerProvider;

  private final c_2<DeviceScanner> sonyOptimizationManagerProvider;

  private final c_2<AccountService> userManagementServiceProvider;

  /**
   * Parameter order matches newSubscriptionFlow and the PaywallViewModel constructor.
   */
  public SubscriptionFlowDelegateFactory(c_2<Application> applicationProvider,
      c_2<BillingManager> billingManagerProvider,
      c_2<SubscriptionUpgradeNotifier> billingNavigatorProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<SubscriptionRepository> subscriptionServiceProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<Player> playbackManagerProvider,
      c_2<DeviceScanner> sonyOptimizationManagerProvider,
      c_2<AccountService> userManagementServiceProvider) {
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
   * Static counterpart of the constructor, taking the same ten providers in the same order.
   */
  public static SubscriptionFlowDelegateFactory create(c_2<Application> applicationProvider,
      c_2<BillingManager> billingManagerProvider,
      c_2<SubscriptionUpgradeNotifier> billingNavigatorProvider,
      c_2<AnalyticsTracker> analyticsServiceProvider,
      c_2<SubscriptionProvider> subscriptionProvider,
      c_2<SubscriptionRepository> subscriptionServiceProvider,
      c_2<ConnectivityMonitor> connectivityMonitorProvider,
      c_2<Player> playbackManagerProvider,
      c_2<DeviceScanner> sonyOptimizationManagerProvider,
      c_2<AccountService> userManagementServiceProvider) {
    return new SubscriptionFlowDelegateFactory(applicationProvider, billingManagerProvider, billingNavigatorProvider, analyticsServiceProvider, subscriptionProvider, subscriptionServiceProvider, connectivityMonitorProvider, playbackManagerProvider, sonyOptimizationManagerProvider, userManagementServiceProvider);
  }

  /**
   * The ten injected services come first, then the four values supplied at creation time. All are
   * passed positionally to PaywallViewModel, so the order must match its constructor.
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

  /**
   * Calls get() on all ten providers for every view model. Each view model gets whatever the
   * providers yield at that moment.
   */
  public PaywallViewModel createFlow(String previousScreen, BillingCycle initialPlan, SubscriptionPlansFragment.Mode mode, ExclusiveOffer subscriptionFlowTrigger) {
    return newSubscriptionFlow(applicationProvider.get(), billingManagerProvider.get(), billingNavigatorProvider.get(), analyticsServiceProvider.get(), subscriptionProvider.get(), subscriptionServiceProvider.get(), connectivityMonitorProvider.get(), playbackManagerProvider.get(), sonyOptimizationManagerProvider.get(), userManagementServiceProvider.get(), previousScreen, initialPlan, mode, subscriptionFlowTrigger);
  }
}
