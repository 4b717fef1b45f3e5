/*
 * Assembles the singleton billing and purchase chain: PurchaseVerifier feeds the
 * PurchaseAcknowledger, SubscriptionProvider feeds the purchase store, and both flow with the
 * token source and analytics into the PurchaseSyncService. The BillingManager is built separately
 * from the billing client and subscription state.
 */
package app.di7

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import app.analytics4.AnalyticsTracker
import billing2.BillingManager
import billing2.DefaultBillingManagerWrapper as DefaultBillingManager
import app.billing3.PurchaseAcknowledger
import subscription.SubscriptionManager2 as SubscriptionManagerLegacy
import net.bravatec.livephish.core.DefaultInAppPurchaseService
import app.preferences.UserPreferences
import app.download.DefaultInAppPurchaseManager
import app.download.Generator as PurchaseStore
import verification.PurchaseVerifier
import app.billing2.PurchaseSyncService
import subscription.SubscriptionProvider

@Module
@InstallIn(SingletonComponent::class)
object CoreServiceModule {

    /**
     * Two different BillingManager types meet here: the parameter is app.billing2.BillingManager
     * and the returned key is billing2.BillingManager. SubscriptionManagerLegacy is an import
     * alias for subscription.SubscriptionManager2, not the legacysubscription type used in
     * ActivityComponentModule.
     */
    @Singleton
    @Provides
    fun provideAuthService(
        billingClient: app.billing2.BillingManager,
        subscriptionManager: SubscriptionManagerLegacy,
        subscriptionProvider: SubscriptionProvider,
        userPrefs: UserPreferences
    ): BillingManager = DefaultBillingManager(
        billingClient,
        subscriptionManager,
        subscriptionProvider,
        userPrefs
    )

    @Singleton
    @Provides
    fun provideStreamCache(
        @ApplicationContext context: Context,
        purchaseAcknowledger: app.billing3.PurchaseAcknowledger,
        tokenHolder: PurchaseStore,
        authSource: app.authorization.TokenSource,
        analytics: AnalyticsTracker
    ): PurchaseSyncService =
        DefaultInAppPurchaseManager(
            context, purchaseAcknowledger,
            tokenHolder, authSource, analytics
        )

    @Singleton
    @Provides
    fun provideDeviceInfo(
        purchaseApi: PurchaseVerifier,
        @ApplicationContext context: Context
    ): PurchaseAcknowledger = DefaultInAppPurchaseService(purchaseApi, context)

    /**
     * PurchaseStore is an import alias for app.download.Generator, constructed directly from the
     * SubscriptionProvider.
     */
    @Singleton
    @Provides
    fun provideTokenHolder(subscriptionProvider: SubscriptionProvider): PurchaseStore
            = PurchaseStore(subscriptionProvider)

}
