/*
 * Provides NordaRoViewModel instances and takes every constructor argument, the ExclusiveOffer
 * trigger included, from providers fixed at construction. get resolves all seven and passes them
 * in constructor order to the static newInstance, which builds the view model.
 * SubscriptionFlowFactory returns a NordaRoViewModelFactory and takes the offer from its caller,
 * whereas nothing here comes from the caller.
 */
package nordaro;

import android.app.Application;

import app.analytics4.AnalyticsTracker;
import app.billing3.SubscriptionRepository;

import billing.plan.ExclusiveOffer;
import billing2.BillingManager;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import subscription.SubscriptionProvider;
import subscription.SubscriptionManager2;

/**
 * Factory for NordaRoViewModel in which the ExclusiveOffer trigger also comes from a provider
 * rather than from the caller.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionFlowProviderFactory implements Factory<NordaRoViewModel> {
  /**
   * Providers are kept unresolved, so creating this factory builds nothing; each get call resolves
   * them anew.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SubscriptionProvider> subscriptionProvider;

  private final Provider<SubscriptionRepository> subscriptionServiceProvider;

  private final Provider<BillingManager> billingManagerProvider;

  private final Provider<SubscriptionManager2> subscriptionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  /**
   * Resolved on every get like the others, so the offer a view model receives is whatever this
   * provider returns at that moment, and it can differ between two view models.
   */
  private final Provider<ExclusiveOffer> subscriptionFlowTriggerProvider;

  public SubscriptionFlowProviderFactory(Provider<Application> applicationProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<SubscriptionRepository> subscriptionServiceProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<ExclusiveOffer> subscriptionFlowTriggerProvider) {
    this.applicationProvider = applicationProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.subscriptionServiceProvider = subscriptionServiceProvider;
    this.billingManagerProvider = billingManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.subscriptionFlowTriggerProvider = subscriptionFlowTriggerProvider;
  }

  /**
   * Each get() builds a new NordaRoViewModel and calls every provider again, including the
   * trigger provider. Nothing is cached between calls.
   */
  @Override
  public NordaRoViewModel get() {
    // Arguments are resolved left to right, so applicationProvider is called first and the trigger
    // provider last. If one of them throws, the later ones are not called and no view model is
    // built.
    return newInstance(applicationProvider.get(), subscriptionProvider.get(), subscriptionServiceProvider.get(), billingManagerProvider.get(), subscriptionManagerProvider.get(), analyticsServiceProvider.get(), subscriptionFlowTriggerProvider.get());
  }

  /**
   * Same as the constructor and takes the seven providers in the same order.
   */
  public static SubscriptionFlowProviderFactory create(Provider<Application> applicationProvider,
      Provider<SubscriptionProvider> subscriptionProvider,
      Provider<SubscriptionRepository> subscriptionServiceProvider,
      Provider<BillingManager> billingManagerProvider,
      Provider<SubscriptionManager2> subscriptionManagerProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider,
      Provider<ExclusiveOffer> subscriptionFlowTriggerProvider) {
    return new SubscriptionFlowProviderFactory(applicationProvider, subscriptionProvider, subscriptionServiceProvider, billingManagerProvider, subscriptionManagerProvider, analyticsServiceProvider, subscriptionFlowTriggerProvider);
  }

  /**
   * Static form for values that are already resolved. Its argument order follows the
   * NordaRoViewModel constructor.
   */
  public static NordaRoViewModel newInstance(Application application,
      SubscriptionProvider subscriptionProvider, SubscriptionRepository subscriptionService,
      BillingManager billingManager, SubscriptionManager2 subscriptionManager,
      AnalyticsTracker analyticsService, ExclusiveOffer subscriptionFlowTrigger) {
    // Builds directly from resolved values without any provider and passes nulls through
    // unchecked.
    return new NordaRoViewModel(application, subscriptionProvider, subscriptionService, billingManager, subscriptionManager, analyticsService, subscriptionFlowTrigger);
  }
}
