/*
 * Fills three fields of a FreeTrialPopupFragment from providers held since construction. The
 * constructor, or create, only stores the providers. Each injectMembers call then gets one value
 * from each provider and passes it to a static setter that assigns one field. The static setters
 * can also be called directly with a ready value, skipping the providers.
 */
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
 * Writes straight into FreeTrialPopupFragment's fields, so those fields must stay visible to this
 * class from the same package.
 */
@DaggerGenerated
@QualifierMetadata
public final class FreeTrialMembersInjector implements MembersInjector<FreeTrialPopupFragment> {

    private final Provider<AnalyticsTracker> analyticsServiceProvider;
    private final Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider;
    private final Provider<Owner> notificationsControllerProvider;

    /**
     * Stores the providers without calling them, so no dependency is built until injectMembers
     * runs. Nulls are not checked here; a null provider fails with a NullPointerException only at
     * injection time.
     */
    public FreeTrialMembersInjector(Provider<AnalyticsTracker> analyticsServiceProvider,
            Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider, Provider<Owner> notificationsControllerProvider) {
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.billingNavigatorProvider = billingNavigatorProvider;
        this.notificationsControllerProvider = notificationsControllerProvider;
    }

    /**
     * Same as the constructor, but typed as the MembersInjector interface for callers.
     */
    public static MembersInjector<FreeTrialPopupFragment> create(
            Provider<AnalyticsTracker> analyticsServiceProvider, Provider<SubscriptionUpgradeNotifier> billingNavigatorProvider,
            Provider<Owner> notificationsControllerProvider) {
        return new FreeTrialMembersInjector(analyticsServiceProvider, billingNavigatorProvider,
                notificationsControllerProvider);
    }

    /**
     * Gets and assigns the tracker, then the notifier, then the owner. If a get throws, the fields
     * before it are already set and the later ones stay unset.
     */
    @Override
    public void injectMembers(FreeTrialPopupFragment instance) {
        injectAnalyticsService(instance, analyticsServiceProvider.get());
        injectBillingNavigator(instance, billingNavigatorProvider.get());
        injectNotificationsController(instance, notificationsControllerProvider.get());
    }

    /**
     * Stores the tracker in the fragment's presenter field, as is, with no null check.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.subscriptions.freetrial.FreeTrialPopupFragment.analyticsService")
    public static void injectAnalyticsService(FreeTrialPopupFragment instance, AnalyticsTracker analyticsService) {
        instance.presenter = analyticsService;
    }

    /**
     * Stores the notifier in the eventTracker field.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.subscriptions.freetrial.FreeTrialPopupFragment.billingNavigator")
    public static void injectBillingNavigator(FreeTrialPopupFragment instance, SubscriptionUpgradeNotifier billingNavigator) {
        instance.eventTracker = billingNavigator;
    }

    /**
     * Stores the Owner in the dismissHandler field.
     */
    @InjectedFieldSignature("net.bravatec.livephish.ui.subscriptions.freetrial.FreeTrialPopupFragment.notificationsController")
    public static void injectNotificationsController(FreeTrialPopupFragment instance, Owner notificationsController) {
        instance.dismissHandler = notificationsController;
    }
}
