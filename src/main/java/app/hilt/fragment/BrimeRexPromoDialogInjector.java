/*
 * Fills the two injectable fields of a BrimeRexPromoDialog. The component builds the injector
 * through create, giving it one provider per dependency. injectMembers then takes a value from
 * each provider and passes it to the matching static setter, the subscription notifier first and
 * the analytics tracker second. The static setters can also be called on their own to set one
 * field without any provider.
 */
package app.hilt.fragment;

import app.analytics4.AnalyticsTracker;

import billing2.SubscriptionUpgradeNotifier;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BrimeRexPromoDialogInjector implements MembersInjector<BrimeRexPromoDialog> {
  private final Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public BrimeRexPromoDialogInjector(
      Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.billingNavigatorProvider = billingNavigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<BrimeRexPromoDialog> create(
      Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new BrimeRexPromoDialogInjector(billingNavigatorProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(BrimeRexPromoDialog instance) {
    // Each call to injectMembers calls get again, so which instance the dialog receives depends on
    // how that provider is scoped in the component.
    injectBillingNavigator(instance, billingNavigatorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.dialog.BrimeRexPromoDialog.billingNavigator")
  public static void injectBillingNavigator(BrimeRexPromoDialog instance,
      SubscriptionUpgradeNotifier billingNavigator) {
    // Writes the field directly, so billingNavigator, like analyticsService, must not be private
    // in BrimeRexPromoDialog.
    instance.billingNavigator = billingNavigator;
  }

  @InjectedFieldSignature("net.bravatec.livephish.ui.dialog.BrimeRexPromoDialog.analyticsService")
  public static void injectAnalyticsService(BrimeRexPromoDialog instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
