/*
 * Builds a NordaRoViewModelFactory for each ExclusiveOffer passed in. Six dependencies are held as
 * providers and resolved on every createFlow call, and the offer is the one value the caller
 * supplies. All seven then go in constructor order to the static newSubscriptionFlow, which does
 * the construction. DelegatingSubscriptionFlowFactory forwards its create calls to createFlow.
 */
package nordaro;

import android.app.Application;

import app.analytics4.AnalyticsTracker;
import app.billing3.SubscriptionRepository;

import billing.plan.ExclusiveOffer;
import billing2.BillingManager;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import subscription.SubscriptionProvider;
import subscription.SubscriptionManager2;

/**
 * Builds a NordaRoViewModelFactory from six providers plus an ExclusiveOffer given at call time.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionFlowFactory {
  /**
   * None of the six providers is resolved in the constructor, so building this factory creates no
   * dependency.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<SubscriptionRepository> subscriptionServiceProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<SubscriptionManager2> subscriptionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public SubscriptionFlowFactory(Provider<Application> applicationProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<SubscriptionRepository> subscriptionServiceProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Each call resolves all six providers again, in field order, and returns a new factory. Calling
   * it with offer A and then offer B gives two separate factories, each holding its own offer;
   * they share a dependency only if its provider returns the same instance twice.
   */
  public NordaRoViewModelFactory createFlow(ExclusiveOffer subscriptionFlowTrigger) {
    return newSubscriptionFlow(applicationProvider.get(), subscriptionProvider.get(), subscriptionServiceProvider.get(), billingManagerProvider.get(), subscriptionManagerProvider.get(), analyticsServiceProvider.get(), subscriptionFlowTrigger);
  }

  /**
   * Equivalent to the public constructor, which takes the same providers in the same order.
   */
  public static SubscriptionFlowFactory create(Provider<Application> applicationProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<SubscriptionRepository> subscriptionServiceProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new SubscriptionFlowFactory(applicationProvider, subscriptionProvider, subscriptionServiceProvider, billingManagerProvider, subscriptionManagerProvider, analyticsServiceProvider);
  }

  /**
   * Static form that takes resolved values. Its argument order must match the
   * NordaRoViewModelFactory constructor.
   */
  public static NordaRoViewModelFactory newSubscriptionFlow(Application application,
      SubscriptionProvider subscriptionProvider, SubscriptionRepository subscriptionService,
      BillingManager billingManager, SubscriptionManager2 subscriptionManager,
      AnalyticsTracker analyticsService, ExclusiveOffer subscriptionFlowTrigger) {
    // No validation is done here, so a null offer or dependency is passed straight to the
    // constructor.
    return new NordaRoViewModelFactory(application, subscriptionProvider, subscriptionService, billingManager, subscriptionManager, analyticsService, subscriptionFlowTrigger);
  }
}
