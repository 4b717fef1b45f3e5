package app.freetrial;

import as.e_2;
import as.k_2;
import as.w_2;

import tq.g_2;

import du.c_2;

import billing2.SubscriptionUpgradeNotifier;

import app.download.Owner;

import app.analytics4.AnalyticsTracker;

/**
 * Writes straight into GetFreeTrialFragment's fields, so those fields must stay visible to this
 * class from the same package.
 */
@e_2
@w_2
public final class FreeTrialMembersInjector implements g_2<GetFreeTrialFragment> {

    private final c_2<AnalyticsTracker> analyticsServiceProvider;
    private final c_2<SubscriptionUpgradeNotifier> billingNavigatorProvider;
    private final c_2<Owner> notificationsControllerProvider;

    /**
     * Only stores the three fields; nothing is fetched until injectMembers runs.
     */
    public FreeTrialMembersInjector(c_2<AnalyticsTracker> analyticsServiceProvider,
            c_2<SubscriptionUpgradeNotifier> billingNavigatorProvider, c_2<Owner> notificationsControllerProvider) {
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.billingNavigatorProvider = billingNavigatorProvider;
        this.notificationsControllerProvider = notificationsControllerProvider;
    }

    public static g_2<GetFreeTrialFragment> create(
            c_2<AnalyticsTracker> analyticsServiceProvider, c_2<SubscriptionUpgradeNotifier> billingNavigatorProvider,
            c_2<Owner> notificationsControllerProvider) {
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
    @k_2("net.bravatec.livephish.ui.subscriptions.freetrial.GetFreeTrialFragment.analyticsService")
    public static void injectAnalyticsService(GetFreeTrialFragment instance, AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    @k_2("net.bravatec.livephish.ui.subscriptions.freetrial.GetFreeTrialFragment.billingNavigator")
    public static void injectBillingNavigator(GetFreeTrialFragment instance, SubscriptionUpgradeNotifier billingNavigator) {
        instance.billingNavigator = billingNavigator;
    }

    @k_2("net.bravatec.livephish.ui.subscriptions.freetrial.GetFreeTrialFragment.notificationsController")
    public static void injectNotificationsController(GetFreeTrialFragment instance, Owner notificationsController) {
        instance.notificationsController = notificationsController;
    }
}
