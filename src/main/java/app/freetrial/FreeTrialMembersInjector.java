package app.freetrial;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import dagger.MembersInjector;

import javax.inject.Provider;

import billing2.SubscriptionUpgradeNotifier;

import app.download.Owner;

import app.analytics4.AnalyticsTracker;

/**
 * Writes straight into GetFreeTrialFragment's fields, so those fields must stay visible to this
 * class from the same package.
 */
@DaggerGenerated
@QualifierMetadata
public final class FreeTrialMembersInjector implements MembersInjector<GetFreeTrialFragment> {

    private final Provider<AnalyticsTracker> analyticsServiceProvider;
    private final Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider;
    private final Provider<Owner> notificationsControllerProvider;

    /**
     * Only stores the three fields; nothing is fetched until injectMembers runs.
     */
    public FreeTrialMembersInjector(Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider, Provider<Owner> notificationsControllerProvider) {
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.billingNavigatorProvider = billingNavigatorProvider;
        this.notificationsControllerProvider = notificationsControllerProvider;
    }

    public static MembersInjector<GetFreeTrialFragment> create(
            Provider<AnalyticsTracker> analyticsServiceProvider, Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider,
            Provider<Owner> notificationsControllerProvider) {
        return new FreeTrialMembersInjector(analyticsServiceProvider, billingNavigatorProvider,
                notificationsControllerProvider);
    }

    /**
     * Calls get() on each field once per call, in the order analytics, billing, notifications.
     */
    @Override
    public void injectMembers(GetFreeTrialFragment instance) {
        injectAnalyticsService(instance, analyticsServiceProvider.get());
        injectBillingNavigator(instance, billingNavigatorProvider.get());
        injectNotificationsController(instance, notificationsControllerProvider.get());
    }

    /**
     * The annotation string names the target field. These setters are static, so other code can
     * call them without an instance of this class.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.subscriptions.freetrial.GetFreeTrialFragment.analyticsService")
    public static void injectAnalyticsService(GetFreeTrialFragment instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.subscriptions.freetrial.GetFreeTrialFragment.billingNavigator")
    public static void injectBillingNavigator(GetFreeTrialFragment instance, SubscriptionUpgradeNotifier billingNavigator) {
        instance.billingNavigator = billingNavigator;
    }

    @InjectedFieldSignature("net.bravatec.livephish.ui.subscriptions.freetrial.GetFreeTrialFragment.notificationsController")
    public static void injectNotificationsController(GetFreeTrialFragment instance, Owner notificationsController) {
        instance.notificationsController = notificationsController;
    }
}
