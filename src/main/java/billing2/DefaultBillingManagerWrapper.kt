/*
 * Adapts the app-level billing manager to this package's BillingManager interface, and most calls
 * go straight to the delegate. After attach, a purchase-update listener on the delegate's billing
 * events starts a user-info refresh. The refresh updates the subscription manager with a value
 * from user preferences off the main thread, then notifies the composite listener's subscribers on
 * the main thread. A plan change picks its replacement mode from the requested tier, the current
 * tier and whether the subscription is in trial. The attached activity is held weakly, so
 * refreshes stop once it is collected.
 */
package billing2

import androidx.lifecycle.lifecycleScope
import result.ApiResult
import app.billing2.BillingListenerRegistry
import app.billing2.PurchaseUpdateListener
import app.billing2.PurchaseUpdateListener.PurchaseUpdateError
import app.billing3.BillingOfferData as BillingOffer
import app.billing4.SubscriptionTier
import app.billing5.ResultWrapper
import app.billing5.SkuDetails2
import logging.Logger.ErrorReporter
import app.preferences.UserPreferences
import subscription.SubscriptionProvider
import app.subscription2.SubscriptionStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import subscription.SubscriptionManager2

open class DefaultBillingManagerWrapper(
    private val delegate: app.billing2.BillingManager,
    private val userInfoService: SubscriptionManager2,
    private val subscriptionStatusProvider: SubscriptionProvider,
    private val sessionProvider: UserPreferences,
) : BillingManager {
    /**
     * Set only by attach, and the property is lateinit, so reading listener before attach throws.
     */
    private lateinit var listenerRef: WeakReference<androidx.activity.ComponentActivity>

    private val listenerRegistry = UserInfoCompositeListener()

    private val listener: androidx.activity.ComponentActivity?
        get() {
            return listenerRef.get()
        }

    /**
     * Added to the delegate only in attach, so no refresh can start before an activity is
     * attached.
     */
    private val purchaseListener = object : PurchaseUpdateListener {
        override fun onPurchasesUpdated() {
            sendUserInfoRequest()
        }

        override fun onPurchasesUpdateError(error: PurchaseUpdateError) {
            ErrorReporter.log("onPurchasesUpdateError with $error")
        }
    }

    /**
     * Checks run from the highest tier down. A subscription reporting both hi-res and all-access
     * resolves to AllAccessHiRes, and one matching neither is treated as Premium.
     */
    private val currentPremiumTier: SubscriptionTier
        get() {
            return when {
                subscriptionStatusProvider.getSubscription().isAllAccessHiRes() -> {
                    SubscriptionTier.AllAccessHiRes
                }
                subscriptionStatusProvider.getSubscription().isAllAccess() -> {
                    SubscriptionTier.AllAccess
                }
                else -> SubscriptionTier.Premium
            }
        }

    private val isTrialPeriod: Boolean
        get() = subscriptionStatusProvider.getSubscription().status == SubscriptionStatus.Trial

    /**
     * Does nothing if the activity has been collected. The work runs in the activity's lifecycle
     * scope, so it is cancelled when that lifecycle is destroyed.
     */
    private fun sendUserInfoRequest() {
        val listener = listener ?: return
        listener.lifecycleScope.launch(Dispatchers.Default) {
            val token = sessionProvider.getTitle()
            userInfoService.update(token)
            // Subscribers are notified on the main thread, and only after the update call has
            // returned.
            withContext(Dispatchers.Main) {
                listenerRegistry.onUserInfoChanged()
            }
        }
    }

    override suspend fun queryProducts(skuIds: List<String>): ResultWrapper<List<SkuDetails2>>? {
        return delegate.querySkuDetails(skuIds)
    }

    override fun getListenerRegistry(): UserInfoListenerRegistry {
        return listenerRegistry
    }

    override fun getConfig(): BillingListenerRegistry {
        return delegate.purchaseUpdates
    }

    override fun attach(owner: androidx.activity.ComponentActivity) {
        listenerRef = WeakReference(owner)
        delegate.setCallback(owner)
        delegate.billingEvents.addListener(purchaseListener)
    }

    override fun consume(sku: String) {
        delegate.consumePurchase(sku)
    }

    override fun getSettings(): BillingListenerRegistry {
        return delegate.billingEvents
    }

    override fun getPurchaseFlow(): kotlinx.coroutines.Deferred<ApiResult<Void?>> {
        return delegate.startConnection()
    }

    override fun changePlan(planId: String, premiumTier: SubscriptionTier) {
        val replacementMode = premiumTier.computeReplacementMode(isTrialPeriod, currentPremiumTier)
        delegate.launchPurchaseFlow(planId, replacementMode)
    }

    override fun registerCallback(offer: BillingOffer) {
        delegate.setPurchaseStateListener(offer)
    }
}
