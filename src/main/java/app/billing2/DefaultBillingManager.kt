/*
 * Drives in-app and subscription purchases through a billing data source and reports the outcome
 * both to a backend and to two composite listeners. Callers first hand over an activity through
 * setCallback, which starts the billing connection and supplies the lifecycle that launchInContext
 * runs on. A purchase request records its SKU in a pending list (inAppPurchases or
 * subscriptionSkus) and then launches a billing flow. Updates arrive through the PurchaseListener
 * callbacks, are matched against the pending lists, sent to the backend, and end in
 * onPurchasesUpdated or onPurchasesUpdateError on the matching listener. Coroutines run on
 * Dispatchers.IO under one SupervisorJob, and listener calls are switched to Dispatchers.Main.
 */
package app.billing2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import result.ApiResult
import app.billing2.PurchaseUpdateListener.PurchaseUpdateError
import app.billing3.BillingOfferData as BillingOffer
import app.billing3.BillingPurchaseData as BillingPurchase
import app.billing3.InAppReceiptData
import app.billing3.SubscriptionReceipt
import app.billing3.SubscriptionRepository
import app.billing5.BillingDataSource
import app.billing5.BillingResponseCode
import app.billing5.OwnedPurchase
import app.billing5.PurchaseListener
import app.billing5.PurchaseMode
import app.billing5.ProrationMode
import app.billing5.RegularSkuDetails
import app.billing5.SkuDetails2 as SkuDetails
import app.billing5.SkuDetailsPayload
import app.billing5.getOrNull
import app.billing5.onFailure
import app.billing5.onSuccess
import androidx.activity.ComponentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.billingmanager.SubscriptionsNotFoundException
import net.bravatec.billingwrapper.BillingClientNotReadyException
import net.bravatec.billingwrapper.BillingWrapperResponseException
import net.bravatec.billingwrapper.GooglePlayServiceException
import timber.log.Timber
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext

/**
 * As a CoroutineScope, every bare launch or async in this class uses coroutineContext below.
 */
internal class DefaultBillingManager(
    private val billingClient: BillingDataSource,
    private val backend: SubscriptionRepository,
    private val purchaseReporter: PurchaseSyncService,
) : BillingManager, PurchaseListener, CoroutineScope {

    /**
     * Held weakly, so the activity can be collected; once it is, launchInContext runs nothing.
     */
    private var listenerRef: WeakReference<ComponentActivity>? = null
    /**
     * Notified about in-app updates and exposed to callers as purchaseUpdates.
     */
    private val inAppState = CompositeBillingListener("InApp")
    /**
     * Notified about subscription updates, including purchases that match no pending SKU, and
     * exposed as billingEvents.
     */
    private val subscriptionState = CompositeBillingListener("Subscription")
    /**
     * Offers whose in-app purchase was requested and not yet resolved, matched by sku against
     * incoming purchases; the same offer can be added twice.
     */
    private val inAppPurchases = mutableListOf<BillingOffer>()
    /**
     * Pending subscription SKUs; duplicates are possible, and removeAll drops every copy of a
     * matched SKU.
     */
    private val subscriptionSkus = mutableListOf<String>()
    /**
     * Under a SupervisorJob, a failing child coroutine does not cancel its siblings.
     */
    private var scope = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + scope

    override suspend fun querySkuDetails(skus: List<String>) = billingClient.querySkuDetails(skus)

    /**
     * Records the offer as pending and immediately starts its in-app purchase flow.
     */
    override fun setPurchaseStateListener(value: BillingOffer) {
        inAppPurchases.add(value)
        purchaseInApp(RegularSkuDetails(value.sku, PurchaseMode.InApp))
    }

    override val purchaseUpdates: BillingListenerRegistry get() = inAppState

    /**
     * Must come before any purchase request, because launchInContext needs listenerRef; it also
     * registers this object as the PurchaseListener.
     */
    override fun setCallback(value: ComponentActivity) {
        this.listenerRef = WeakReference(value)
        billingClient.startConnection(this, value)
    }

    /**
     * Same path as launchPurchaseFlow, with the proration mode fixed to CHARGE_FULL_PRICE.
     */
    override fun consumePurchase(sku: String) {
        subscriptionSkus.add(sku)
        purchaseSubscription(
            skuDetails = RegularSkuDetails(sku, PurchaseMode.Subscription),
            proratingMode = ProrationMode.CHARGE_FULL_PRICE
        )
    }

    override val billingEvents: BillingListenerRegistry get() = subscriptionState

    /**
     * Query failure returns that failure, and a null or empty list returns
     * SubscriptionsNotFoundException. Otherwise every SKU of every purchase becomes one receipt:
     * purchases with SKUs [a, b] and [c] give three receipts, all sent in one restore call whose
     * awaited result is returned.
     */
    override fun startConnection(): Deferred<ApiResult<Void>> = async {
        val purchases = billingClient.queryActivePurchases()
            .onFailure {
                Timber.e(it, "Failed to restore subscriptions")
                return@async ApiResult.Failure(it)
            }
            .getOrNull()
        if (purchases.isNullOrEmpty()) {
            return@async ApiResult.Failure(SubscriptionsNotFoundException())
        }
        purchases
            .map { ownedPurchase ->
                ownedPurchase.skus
                    .map { SubscriptionReceipt(it, ownedPurchase.purchaseToken) }
            }
            .flatten()
            .let {
                backend.restoreGooglePlaySubscriptions(it)
            }
            .await()
    }

    /**
     * An empty or null update is reported as success to subscription listeners when a subscription
     * is pending. Otherwise only purchased entries are processed; if none remain, processPurchases
     * finds nothing to do.
     */
    override fun onPurchasesChanged(purchases: List<OwnedPurchase>?) {
        launchInContext {
            if (purchases.isNullOrEmpty()) {
                handleEmptyPurchases(null)
            } else {
                processPurchases(purchases.filter { it.isPurchased })
            }
        }
    }

    /**
     * Marks the SKU as pending so the later purchase update can be routed to subscriptionState.
     */
    override fun launchPurchaseFlow(sku: String, prorationMode: ProrationMode) {
        subscriptionSkus.add(sku)
        purchaseSubscription(
            skuDetails = RegularSkuDetails(sku, PurchaseMode.Subscription),
            proratingMode = prorationMode
        )
    }

    /**
     * Runs with a plain launch, not tied to the activity lifecycle. Purchases are acknowledged
     * only when every result from consumePurchases is Success, so one failure leaves all of them
     * unacknowledged.
     */
    override fun onDisconnected() {
        launch {
            billingClient.queryPurchases()
                .onFailure {
                    Timber.e(it, "Failed to query in-app purchases")
                    return@launch
                }
                .onSuccess {
                    it?.let { purchases ->
                        val result = purchaseReporter.consumePurchases(purchases)
                        if (result.all { it is ApiResult.Success }) {
                            billingClient.acknowledgePurchases(purchases)
                        }
                    }
                }
        }
    }

    /**
     * Logs for every call. Purchases present send a Purchase error to each listener with a
     * matching pending SKU. Without purchases only subscription listeners are told, and only when
     * a subscription is pending.
     */
    override fun onPurchaseResult(
        errorCode: BillingResponseCode,
        purchases: List<OwnedPurchase>?
    ) {
        Timber.d("Failed to purchase with errorCode $errorCode")

        launchInContext {
            if (purchases != null) {
                notifyListenersByError(purchases)
            } else {
                handleEmptyPurchases(PurchaseUpdateError.Purchase)
            }
        }
    }

    // Runs [block] while the lifecycle owner given to setCallback is at least CREATED.
    private fun launchInContext(block: suspend CoroutineScope.() -> Unit) = launch {
        // With no activity, or a cleared one, the coroutine ends at once. repeatOnLifecycle
        // suspends until the lifecycle is destroyed and cancels the block then.
        listenerRef?.get()?.repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }

    /**
     * A failed details fetch becomes an empty list, so receipts still get built with a null
     * currency. Each purchase takes the first details entry whose sku it contains.
     */
    private suspend fun composeInAppReceiptData(purchases: List<OwnedPurchase>): List<InAppReceiptData> {
        val purchasedSkus = purchases.map { it.skus }.flatten()

        val purchaseSkus = inAppPurchases
            .filter { purchasedSkus.contains(it.sku) }
            .map { it.sku }
        val skusDetails = billingClient.fetchSkuDetails(purchaseSkus).getOrNull() ?: listOf()

        return purchases
            .map { purchase ->
                val skuDetails = skusDetails.firstOrNull { details ->
                    purchase.skus.contains(details.sku)
                }
                PurchaseExtended(purchase, skuDetails)
            }
            .let { buildPurchaseResults(it) }
    }

    /**
     * Listeners for every SKU across the purchases; those SKUs leave the pending lists as a side
     * effect.
     */
    private fun purchaseSkusToResults(purchases: List<OwnedPurchase>): List<PurchaseUpdateListener> {
        return purchases
            .map { it.skus }
            .flatten()
            .run {
                removeMissingPurchases(this)
            }
    }

    /**
     * Used after a failed flow launch, so the single SKU is cleared from pending and its listener
     * returned.
     */
    private fun skuListToResults(skuDetails: List<SkuDetails>): List<PurchaseUpdateListener> {
        return skuDetails
            .map { it.sku }
            .run {
                removeMissingPurchases(this)
            }
    }

    /**
     * Returns the listeners waiting for an update of the given SKUs and drops those SKUs
     * from the pending in-app and subscription lists.
     */
    private fun removeMissingPurchases(details: List<String>): List<PurchaseUpdateListener> {
        val listeners = mutableListOf<PurchaseUpdateListener>()
        inAppPurchases
            .map { it.sku }
            .run { retainSkus(this, details) }
            .run {
                // Each listener is added at most once however many SKUs match. Details [a] with
                // pending in-app [a, b] return inAppState and leave b pending.
                if (this.isNotEmpty()) {
                    listeners.add(inAppState)
                }
                // Removal is by sku, so every offer sharing a matched sku goes.
                inAppPurchases.removeAll { this.contains(it.sku) }
            }

        subscriptionSkus
            .run { retainSkus(this, details) }
            .run {
                if (this.isNotEmpty()) {
                    listeners.add(subscriptionState)
                }
                subscriptionSkus.removeAll(this)
            }
        return listeners
    }

    /**
     * One receipt per pair of purchase and pending offer whose sku it contains. A purchase
     * matching no offer yields none, and one matching two offers yields two.
     */
    private fun buildPurchaseResults(purchases: List<PurchaseExtended>): List<InAppReceiptData> {
        return purchases.map { purchase ->
            inAppPurchases.mapNotNull { p ->
                if (purchase.purchase.skus.contains(p.sku)) {
                    InAppReceiptData(
                        offer = p,
                        purchase = toPurchaseData(purchase.purchase),
                        currency = purchase.skuDetail?.currency
                    )
                } else {
                    null
                }
            }
        }.flatten()
    }

    /**
     * Only the three mapped exception types reach listeners. For any other, the ?.also is skipped,
     * nobody is told, and the SKU stays pending.
     */
    private fun handleBillingError(e: Throwable, skuDetails: SkuDetails) {
        when (e) {
            is BillingWrapperResponseException -> PurchaseUpdateError.ItemNotFound
            is BillingClientNotReadyException -> PurchaseUpdateError.BillingClientNotReady
            is GooglePlayServiceException -> PurchaseUpdateError.GooglePlayNotConnected
            else -> null
        }?.also {
            skuListToResults(listOf(skuDetails)).forEach { failed ->
                failed.onPurchasesUpdateError(it)
            }
        }
    }

    /**
     * Notifies the subscription listeners of an update that came without purchases,
     * as long as a subscription purchase is pending.
     */
    private suspend fun handleEmptyPurchases(error: PurchaseUpdateError?) {
        withContext(Dispatchers.Main) {
            Timber.d(
                "process empty purchases. Subscription skus %s",
                subscriptionSkus
            )
            // In-app listeners are never told here, and subscriptionSkus is left unchanged in
            // every branch.
            if (subscriptionSkus.isEmpty()) return@withContext
            if (error != null) {
                subscriptionState.onPurchasesUpdateError(error)
            } else {
                subscriptionState.onPurchasesUpdated()
            }
        }
    }


    /**
     * Returns the entries of [details] that appear among the SKUs of [purchases].
     */
    private fun excludeSkusOf(
        details: List<String>,
        purchases: List<OwnedPurchase>,
    ): List<String> =
        retainSkus(details, purchases.map { it.skus }.flatten())

    /**
     * Keeps the order and duplicates of skus; each check scans purchaseSkus linearly.
     */
    private fun retainSkus(skus: List<String>, purchaseSkus: List<String>): List<String> =
        skus.filter { skuValue -> purchaseSkus.contains(skuValue) }

    /**
     * Listeners without a matching pending SKU get no error, and matching SKUs are cleared from
     * pending.
     */
    private suspend fun notifyListenersByError(purchases: List<OwnedPurchase>) {
        withContext(Dispatchers.Main) {
            purchaseSkusToResults(purchases).forEach { listener ->
                listener.onPurchasesUpdateError(PurchaseUpdateError.Purchase)
            }
        }
    }

    private suspend fun processInAppPurchases(purchases: List<OwnedPurchase>) {
        // An empty list returns before any backend call or notification.
        if (purchases.isEmpty()) return

        val receipts = composeInAppReceiptData(purchases)
        val result = sendInAppPurchasesToBackend(receipts)
        // all is true for an empty list, so an empty result counts as success. Acknowledgement
        // happens only when every send succeeded, but the listener is notified either way.
        if (result.all { it is ApiResult.Success }) {
            billingClient.acknowledgePurchases(purchases)
            withContext(Dispatchers.Main) {
                inAppState.onPurchasesUpdated()
            }
        } else {
            Timber.d("Failed to send in-app purchases to backend")
            withContext(Dispatchers.Main) {
                inAppState.onPurchasesUpdateError(PurchaseUpdateError.SendToken)
            }
        }

        // Drop the handled SKUs from the pending in-app purchases
        inAppPurchases
            .map { it.sku }
            .run {
                excludeSkusOf(this, purchases)
            }
            .also { handled ->
                inAppPurchases.removeAll { handled.contains(it.sku) }
            }
    }

    /**
     * Runs on Dispatchers.Default. The local inAppPurchases shadows the field inside this block,
     * which is why the field's SKUs are captured first in inAppSkus.
     */
    private suspend fun processPurchases(purchases: List<OwnedPurchase>) {
        withContext(Dispatchers.Default) {
            val inAppSkus = inAppPurchases.map { it.sku }
            val inAppPurchases = purchases
                .filter { purchase ->
                    purchase.skus.any(inAppSkus::contains)
                }
            val subscriptionPurchases = purchases
                .filter { purchase ->
                    purchase.skus.any(subscriptionSkus::contains)
                }

            // A purchase matching neither list, or both, makes the sum differ. With three
            // purchases, one in-app and one subscription, 1 + 1 != 3, and subscription listeners
            // hear of an update before processing.
            if (inAppPurchases.size + subscriptionPurchases.size != purchases.size) {
                Timber.w("purchases updated but not included to request")
                withContext(Dispatchers.Main) { subscriptionState.onPurchasesUpdated() }
            }

            // In-app purchases finish before subscriptions start; they run one after the other,
            // not in parallel.
            processInAppPurchases(inAppPurchases)
            processSubscriptionPurchases(subscriptionPurchases)
        }
    }

    private suspend fun processSubscriptionPurchases(purchases: List<OwnedPurchase>) {
        // An empty list returns before sending, notifying or changing subscriptionSkus.
        if (purchases.isEmpty()) return

        run {
            Timber.i("send subscription purchases to backend, purchases count: ${purchases.size}")
            val result = sendSubscriptionPurchasesToBackend(purchases)
            if (result) {
                withContext(Dispatchers.Main) {
                    subscriptionState.onPurchasesUpdated()
                }
            } else {
                withContext(Dispatchers.Main) {
                    subscriptionState.onPurchasesUpdateError(PurchaseUpdateError.SendToken)
                }
            }
        }

        // Matched SKUs leave pending whether or not the backend accepted them.
        subscriptionSkus
            .run {
                excludeSkusOf(this, purchases)
            }
            .also {
                subscriptionSkus.removeAll(it)
            }
    }

    /**
     * A null payload means there is no earlier purchase to replace. Success is only reported
     * later, through the PurchaseListener callbacks.
     */
    private fun purchaseInApp(skuDetails: SkuDetails) {
        launchInContext {
            billingClient.launchPurchaseFlow(skuDetails, null)
                .onFailure {
                    Timber.e(it, "Failed to start in-app billingFlow")
                    handleBillingError(it, skuDetails)
                }
        }
    }

    private fun purchaseSubscription(
        skuDetails: SkuDetails,
        proratingMode: ProrationMode
    ) {
        launchInContext {
            // Failure is reported and the flow is not launched.
            val purchases = billingClient.queryActivePurchases()
                .onFailure {
                    Timber.e(it, "Failed to get subscription purchases")
                    handleBillingError(it, skuDetails)
                    return@launchInContext
                }
                .getOrNull()
            // When any active purchase exists, the first one and its first SKU are handed over as
            // the purchase to replace, with its token and the proration mode. first() throws if
            // that purchase has no SKUs.
            val skuDetailsPayload = purchases?.firstOrNull()?.let { olderPurchase ->
                RegularSkuDetails(
                    sku = olderPurchase.skus.first(),
                    type = PurchaseMode.Subscription,
                ).let {
                    SkuDetailsPayload(
                        it,
                        olderPurchase.purchaseToken,
                        proratingMode
                    )
                }
            }
            billingClient.launchPurchaseFlow(skuDetails, skuDetailsPayload)
                .onFailure {
                    Timber.e(it, "Failed to start subscription billingFlow")
                    handleBillingError(it, skuDetails)
                }
        }
    }

    private suspend fun sendInAppPurchasesToBackend(purchases: List<InAppReceiptData>): List<ApiResult<Void>> {
        Timber.i("send in-app purchases to backend, purchases count: ${purchases.size}")
        return purchaseReporter.acknowledgePurchases(purchases)
    }

    /**
     * One receipt per SKU per purchase, each registered concurrently. The result is true only if
     * all succeed; inside coroutineScope, one thrown error cancels the rest and propagates.
     */
    private suspend fun sendSubscriptionPurchasesToBackend(purchases: List<OwnedPurchase>): Boolean {
        return coroutineScope {
            val deferred = purchases
                .map { purchase ->
                    purchase.skus.map { SubscriptionReceipt(it, purchase.purchaseToken) }
                }
                .flatten()
                .map { receipt ->
                    async {
                        backend.registerGooglePlayReceipt(receipt)
                    }
                }
            awaitAll(*deferred.toTypedArray())
                .all { it is ApiResult.Success }
        }
    }

    /**
     * Copies the owned purchase field for field into the data type sent with in-app receipts.
     */
    private fun toPurchaseData(purchase: OwnedPurchase) = BillingPurchase(
        token = purchase.purchaseToken,
        skus = purchase.skus,
        purchaseState = purchase.purchaseState,
        purchaseTime = purchase.purchaseTime,
        signature = purchase.signature,
        originalJson = purchase.originalJson
    )
}
