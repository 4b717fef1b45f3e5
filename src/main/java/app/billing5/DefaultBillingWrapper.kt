/*
 * Adapts the Play BillingClient to the BillingDataSource interface through suspend functions that
 * return ResultWrapper values. startConnection must come first: it keeps a weak reference to the
 * activity, registers for its lifecycle, builds the client and schedules the first connection
 * attempt. After that, the Play callbacks onBillingSetupFinished and onBillingServiceDisconnected
 * drive connectionState and a bounded retry loop. Queries wrap the client's async callbacks with
 * suspendCoroutine, and product-detail queries wait on connectionCallback until setup succeeds.
 * Fetched ProductDetails are cached for reuse by launchPurchaseFlow, and purchase updates reach
 * the PurchaseListener only while the activity is alive.
 */
package app.billing5

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import androidx.activity.ComponentActivity
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.bravatec.billingwrapper.BillingClientNotReadyException
import net.bravatec.billingwrapper.BillingUnavailableException
import net.bravatec.billingwrapper.BillingWrapperResponseException
import net.bravatec.billingwrapper.GooglePlayServiceException
import timber.log.Timber
import java.lang.ref.WeakReference

/**
 * Acts as its own CoroutineScope on the main dispatcher under scopeJob, and as the client's
 * purchase and connection listener, so every Play callback lands in this one instance.
 */
internal class DefaultBillingWrapper(
    private val context: Context
) : BillingDataSource, PurchasesUpdatedListener, BillingClientStateListener, DefaultLifecycleObserver, CoroutineScope {

    /**
     * Built inside the block launched by startConnection, so calling any method that touches the
     * client before that block has run throws UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    private lateinit var billingListener: PurchaseListener
    /**
     * Weak, so this wrapper does not keep the activity alive; every use goes through findActivity
     * and must handle null.
     */
    private lateinit var activityRef: WeakReference<ComponentActivity>
    /**
     * Counts scheduled connection attempts, is reset to 0 on a successful setup, and is capped by
     * MAX_RECONNECT_ATTEMPTS.
     */
    private var reconnectAttempts = 0
    /**
     * Holds the coroutine suspended in awaitBillingReady. It is resumed on an OK setup, or failed
     * on a disconnect once the attempts are used up.
     */
    private var connectionCallback: BillingCallback? = null
    /**
     * Starts at 0, the value of BillingResponseCode.OK, so ensureBillingReady does not throw
     * before the first setup result arrives.
     */
    private var billingResponseCode: Int = 0
    /**
     * Filled by every successful product-detail query and read by queryProductDetail, so launching
     * a purchase can skip a network query.
     */
    private val cachedProductDetails = mutableSetOf<ProductDetails>()
    /**
     * Moves Idle to Pending in retryConnection, then to Completed(code) on setup, and back to Idle
     * on a disconnect.
     */
    private var connectionState: BillingOutcome = BillingOutcome.Idle

    companion object {
        /**
         * Multiplied by the attempt index to give each attempt's delay.
         */
        const val RECONNECT_DELAY_MS = 10_000L
        const val MAX_RECONNECT_ATTEMPTS = 5
    }

    private var scopeJob: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scopeJob

    override suspend fun querySkuDetails(skus: List<String>): ResultWrapper<List<SkuDetails2>> {
        return querySubscriptionDetails(skus).map { it.toSubscriptionList().orEmpty() }
    }

    override suspend fun queryPurchases(): ResultWrapper<List<OwnedPurchase>> =
        queryPurchases(BillingClient.ProductType.INAPP)

    override suspend fun queryActivePurchases(): ResultWrapper<List<OwnedPurchase>> =
        queryPurchases(BillingClient.ProductType.SUBS)

    /**
     * Consumes every purchase token, one after another: each consumeAsync call is awaited before
     * the next one starts. The wrapper is always a success. Its code is that of the first non-OK
     * result, or OK when all succeed or the list is empty, so callers must check the code and not
     * only success.
     */
    override suspend fun acknowledgePurchases(purchases: List<OwnedPurchase>): ResultWrapper<BillingResponseCode> {
        Timber.d("consume purchases count: ${purchases.count()}")
        val consumeParams = purchases.map { p ->
            ConsumeParams.newBuilder()
                .setPurchaseToken(p.purchaseToken)
                .build()
        }

        // All tokens are tried even after a failure; non-OK results are only logged here.
        val result = consumeParams.map { params ->
            suspendCoroutine<BillingResult> { cont ->
                billingClient.consumeAsync(params) { billingResult, _ ->
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        val errorMessage =
                            "Failed to consume in app code ${billingResult.responseCode}, message: ${billingResult.debugMessage}"
                        Timber.d(errorMessage)
                    }

                    cont.resume(billingResult)
                }
            }
        }

        // Example: results OK, ITEM_NOT_OWNED, ERROR give the converted ITEM_NOT_OWNED code.
        val errorCode = result.firstOrNull { it.responseCode != BillingClient.BillingResponseCode.OK }
            ?.toResponseCode()

        return ResultWrapper.success(errorCode ?: BillingResponseCode.OK)
    }

    override suspend fun fetchSkuDetails(skus: List<String>): ResultWrapper<List<SkuDetails2>> {
        return queryInAppDetails(skus).map { it.toProductList().orEmpty() }
    }

    /**
     * Resolves the activity, checks that the client is ready, finds the ProductDetails (cache
     * first) and opens the Play purchase screen. The returned code only says whether the screen
     * was started; the purchase outcome arrives later through onPurchasesUpdated.
     */
    override suspend fun launchPurchaseFlow(
        product: SkuDetails2,
        payload: SkuDetailsPayload?
    ): ResultWrapper<BillingResponseCode> = withContext(Dispatchers.Default) {
        val activity = findActivity() ?: run {
            Timber.d("startBillingFlow: Operation failed, - Activity is null")
            // The failure carries the exception derived from the current connectionState, such as
            // Pending or Idle.
            return@withContext ResultWrapper.failure(connectionState.toException())
        }

        if (!billingClient.isReady) {
            Timber.d("startBillingFlow: BillingClient is not ready with state ${billingClient.connectionState}")
            return@withContext ResultWrapper.failure(connectionState.toException())
        }
        val productDetails = queryProductDetail(product)
            ?: run {
                Timber.w("startBillingFlow: ProductDetails not found for ${product.sku}")
                return@withContext ResultWrapper.failure(
                    BillingWrapperResponseException(BillingResponseCode.ITEM_UNAVAILABLE)
                )
            }

        val productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)

        // Only the first subscription offer is used. One-time products have no subscription
        // offers, so for them no token is set and the warning is logged.
        productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken?.takeIf { it.isNotEmpty() }
            ?.let { productParamsBuilder.setOfferToken(it) }
            ?: Timber.w("startBillingFlow: offer token is null or empty for ${product.sku}")

        val productParamsList = listOf(productParamsBuilder.build())

        val flowBuilder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productParamsList)

        Timber.d("querySKuDetails for productId ${product.sku}")

        // A payload turns the purchase into a change of an existing subscription: the old token
        // identifies it and the mode chooses how it is replaced.
        if (payload != null) {
            flowBuilder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(payload.purchaseToken)
                    .setSubscriptionReplacementMode(payload.mode.toCode())
                    .build()
            )
        }
        val flowParams = flowBuilder.build()

        // launchBillingFlow runs in the activity's lifecycleScope context, whose dispatcher is the
        // main thread. If that scope is already cancelled, withContext throws
        // CancellationException instead.
        val billingResult = withContext(activity.lifecycleScope.coroutineContext) {
            billingClient.launchBillingFlow(activity, flowParams).also {
                if (it.responseCode != BillingClient.BillingResponseCode.OK) {
                    Timber.w("launchBillingFlow code: ${it.responseCode} message: ${it.debugMessage}")
                }
            }
        }

        val code = billingResult.toResponseCode()
        Timber.d("Billing flow result code: ${code.name}, for ${product.type}")
        ResultWrapper.success(code)
    }

    /**
     * Sets activityRef and billingListener here, and billingClient inside the launched block. The
     * block runs only while the activity is at least CREATED; launchInContext skips it when no
     * activity is held.
     */
    override fun startConnection(
        listener: PurchaseListener,
        activity: ComponentActivity
    ) {
        activityRef = WeakReference(activity)
        billingListener = listener
        // Registers for onDestroy so the connection ends together with the activity.
        findActivity()?.lifecycle?.addObserver(this)

        launchInContext {
            Timber.d("Billing lifecycle scope created\n Initialize billing client")
            billingClient = BillingClient.newBuilder(context)
                .setListener(this@DefaultBillingWrapper)
                .enablePendingPurchases(
                    PendingPurchasesParams.newBuilder()
                        .enableOneTimeProducts()
                        .build()
                )
                .build()
            // First attempt; connectionState starts as Idle and reconnectAttempts at 0, so it is
            // scheduled with no delay.
            retryConnection()
        }
    }

    /**
     * parsedPurchases is null when Play passes no list, and listeners receive it as is. An OK code
     * goes to onPurchasesChanged; any other code, including a user cancel, goes to
     * onPurchaseResult with the converted code.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        val parsedPurchases = purchases?.toPurchases()

        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            Timber.d("onPurchasesUpdated purchases $purchases")
            // Delivery goes through launchInContext, so it is dropped when no activity is held.
            launchInContext {
                billingListener.onPurchasesChanged(parsedPurchases)
            }
        } else {
            Timber.w("onPurchasesUpdated failed code: ${result.responseCode} message: ${result.debugMessage}")
            launchInContext {
                billingListener.onPurchaseResult(result.toResponseCode(), parsedPurchases)
            }
        }
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        billingResponseCode = result.responseCode
        connectionState = BillingOutcome.Completed(billingResponseCode)

        // Success resets the retry count, so a later disconnect starts again with no delay, and it
        // resumes any coroutine suspended in awaitBillingReady. A non-OK code leaves the waiter in
        // place and schedules no new attempt here.
        if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
            reconnectAttempts = 0
            launchInContext {
                billingListener.onDisconnected()
            }
            connectionCallback?.onSuccess()
            connectionCallback = null
        }
        Timber.i("onBillingSetupFinished code: $billingResponseCode message: ${result.debugMessage}")
    }

    override fun onBillingServiceDisconnected() {
        Timber.i("onBillingServiceDisconnected")
        connectionState = BillingOutcome.Idle

        val activity = findActivity()
        if (activity == null) {
            Timber.i("onBillingServiceDisconnected. Reconnection failed, - activity is null")
            return
        }

        // isAtLeast(INITIALIZED) is false only for DESTROYED, so no retry is started for a
        // destroyed activity.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED).not()) return

        // Once the five attempts are used up, a waiting query is released with
        // BillingClientNotReadyException; retryConnection below then returns without connecting.
        if (reconnectAttempts >= MAX_RECONNECT_ATTEMPTS) {
            connectionCallback?.onFailure()
            connectionCallback = null
        }

        launchInContext {
            retryConnection()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("Billing lifecycle scope destroyed")
        // The isInitialized check covers an activity destroyed before the client was built.
        if (this::billingClient.isInitialized && billingClient.isReady) {
            Timber.d("Close billing client connection")
            billingClient.endConnection()
        }
        findActivity()?.lifecycle?.removeObserver(this)
    }

    private suspend fun querySubscriptionDetails(
        skus: List<String>
    ): ResultWrapper<List<ProductDetails>> =
        queryProductDetails(skus, BillingClient.ProductType.SUBS)

    private suspend fun queryInAppDetails(
        skus: List<String>
    ): ResultWrapper<List<ProductDetails>> =
        queryProductDetails(skus, BillingClient.ProductType.INAPP)

    /**
     * Needs a live activity, because the query runs in its lifecycleScope context and stops with
     * it. Any Exception from ensureBillingReady, awaitBillingReady, the Play callback or
     * cancellation becomes a failure rather than being thrown.
     */
    private suspend fun queryProductDetails(
        skus: List<String>,
        type: String
    ): ResultWrapper<List<ProductDetails>> {
        val activity = findActivity() ?: return ResultWrapper.failure(
            exception = IllegalStateException("Failed operation due activity is null")
        )

        return try {
            withContext(activity.lifecycleScope.coroutineContext) {
                val result: List<ProductDetails> = queryProductDetailsWithException(skus, type)
                ResultWrapper.success(result)
            }
        } catch (e: Exception) {
            ResultWrapper.failure(e)
        }
    }

    /**
     * Unlike the product queries, this does not wait for a pending connection. A client that is
     * not ready fails at once with the exception for connectionState.
     */
    private suspend fun queryPurchases(skuType: String): ResultWrapper<List<OwnedPurchase>> {
        if (this.billingClient.isReady.not()) {
            Timber.w("queryPurchases: BillingClient is not ready")
            return ResultWrapper.failure(connectionState.toException())
        }

        return suspendCoroutine { cont ->
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(skuType)
                .build()

            this.billingClient.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                    Timber.w("queryPurchases error for skuType: $skuType code: ${billingResult.responseCode} message: ${billingResult.debugMessage}")
                    // A non-OK code becomes a failure with a bare RuntimeException; the code
                    // itself is only logged.
                    cont.resume(ResultWrapper.failure(RuntimeException()))
                    return@queryPurchasesAsync
                }

                val parsed: List<OwnedPurchase> = purchases.toPurchases()
                Timber.d("queryPurchases skuType: $skuType, purchases: $parsed")
                cont.resume(ResultWrapper.success(parsed))
            }
        }
    }

    /**
     * Null input gives null, which the callers turn into an empty list; toProductList does the
     * same.
     */
    private fun List<ProductDetails>?.toSubscriptionList(): List<SkuDetails2>? {
        return this?.toSkuDetailsList()
    }

    private fun List<ProductDetails>?.toProductList(): List<SkuDetails2>? {
        return this?.toSkuDetailsList()
    }

    /**
     * Runs two checks before querying. ensureBillingReady fails fast when the last setup reported
     * billing or the service unavailable; otherwise awaitBillingReady suspends until a connection
     * attempt finishes. All ids go into one request with the same type.
     */
    private suspend fun queryProductDetailsWithException(
        skus: List<String>,
        skuType: String
    ): List<ProductDetails> {
        ensureBillingReady()
        awaitBillingReady()

        val productList = skus.map { sku ->
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(sku)
                .setProductType(skuType)
                .build()
        }

        val query = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        return suspendCoroutine { cont ->
            billingClient.queryProductDetailsAsync(query) { result, list ->
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    cont.resumeWithException(buildQueryException(result))
                    return@queryProductDetailsAsync
                }
                // Successful results refresh the cache before they are returned.
                addProductDetails(list)
                cont.resume(list)
            }
        }
    }

    /**
     * Throws only when the client is not ready and the last setup code was SERVICE_UNAVAILABLE or
     * BILLING_UNAVAILABLE. Any other state, including no setup result yet, returns and leaves the
     * waiting to awaitBillingReady.
     */
    private fun ensureBillingReady() {
        if (this.billingClient.isReady) return
        val isServiceUnavailable = billingResponseCode == BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE ||
                billingResponseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE

        if (isServiceUnavailable) {
            throw BillingUnavailableException()
        }
    }

    /**
     * Picks the exception by readiness at callback time. A ready client means the query itself
     * failed, giving IllegalStateException with the code; otherwise it gives
     * BillingClientNotReadyException.
     */
    private fun buildQueryException(result: BillingResult): Exception {
        val message =
            "querySkuDetails code: ${result.responseCode}, message: ${result.debugMessage}, isReady: ${billingClient.isReady}"
        Timber.w(message)

        return if (billingClient.isReady) {
            IllegalStateException("Failed to get product details, code ${result.responseCode}")
        } else {
            BillingClientNotReadyException()
        }
    }

    /**
     * Replaces entries rather than duplicating them: cached entries whose productId appears in the
     * new list are removed first. Example: cache {A(old), B} and list [A(new)] leave {B, A(new)}.
     */
    private fun addProductDetails(list: List<ProductDetails>) {
        cachedProductDetails
            .removeAll { containsSameProductId(list, it) }
        cachedProductDetails
            .addAll(list)
    }

    private fun containsSameProductId(list: List<ProductDetails>, item: ProductDetails): Boolean {
        val productIds = list.map { it.productId }
        return productIds.contains(item.productId)
    }

    // Suspends until the pending connection attempt succeeds or gives up.
    private suspend fun awaitBillingReady() {
        // Returns at once when connected. Otherwise connectionCallback holds one waiter at a time,
        // and each call stores its own callback over the previous one.
        if (billingClient.isReady) return

        return suspendCoroutine { cont ->
            connectionCallback = object : BillingCallback {
                override fun onSuccess() {
                    cont.resume(Unit)
                }

                override fun onFailure() {
                    cont.resumeWithException(BillingClientNotReadyException())
                }
            }
        }
    }

    /**
     * Launches on this scope and runs the block through repeatOnLifecycle(CREATED) on the activity
     * held at launch. The block runs while that activity is at least CREATED and is cancelled when
     * it is destroyed. With no activity the block never runs and the Job just completes.
     */
    private fun launchInContext(block: suspend CoroutineScope.() -> Unit): Job {
        return launch {
            findActivity()?.repeatOnLifecycle(Lifecycle.State.CREATED, block)
        }
    }

    /**
     * Returns null once the activity has been garbage-collected. Because activityRef is lateinit,
     * calling this before startConnection throws.
     */
    private fun findActivity(): ComponentActivity? = this.activityRef.get()

    /**
     * Schedules one connection attempt unless one is Pending, the last setup reported
     * BILLING_UNAVAILABLE, or five attempts have been used. A Completed state with any other code,
     * such as SERVICE_UNAVAILABLE, is retried.
     */
    private fun retryConnection() {
        when (val s = connectionState) {
            BillingOutcome.Pending -> return
            is BillingOutcome.Completed -> {
                if (s.code == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                    Timber.e(GooglePlayServiceException(), "BillingClient is unavailable")
                    return
                }
            }

            BillingOutcome.Idle -> Unit
        }
        if (reconnectAttempts >= MAX_RECONNECT_ATTEMPTS) {
            Timber.w("Failed connect to BillingClient, latest result ${connectionState.toException()}")
            return
        }

        // Set before the delay so that overlapping calls stop at the Pending check instead of
        // scheduling a second attempt.
        connectionState = BillingOutcome.Pending

        // The delay grows with the number of earlier attempts; the first one starts right away.
        val attempts = reconnectAttempts++
        launch {
            Timber.d("Start billing client connection with delay ${attempts * RECONNECT_DELAY_MS}")
            // Attempt indexes 0 to 4 wait 0, 10, 20, 30 and 40 seconds.
            delay(attempts * RECONNECT_DELAY_MS)
            launchInContext {
                // The client may have connected during the delay; in that case no second
                // startConnection is made.
                if (billingClient.isReady) return@launchInContext
                Timber.d("Start billing client connection")
                billingClient.startConnection(this@DefaultBillingWrapper)
            }
        }
    }

    /**
     * Checks the cache first, then queries the product's own type. A failed query and a successful
     * query without the id both return null, which launchPurchaseFlow reports as ITEM_UNAVAILABLE.
     */
    private suspend fun queryProductDetail(product: SkuDetails2): ProductDetails? {
        val productDetails = cachedProductDetails.firstOrNull { it.productId == product.sku }
        if (productDetails != null) return productDetails

        val result = when (product.type) {
            PurchaseMode.InApp -> queryInAppDetails(listOf(product.sku))
            PurchaseMode.Subscription -> querySubscriptionDetails(listOf(product.sku))
        }

        if (result.isFailure) {
            Timber.d("querySkuDetails: query failed to get skuDetails for productId  ${product.sku}")
            return null
        }

        result.valueOrNull()?.let { productDetailsList ->
            cachedProductDetails.addAll(productDetailsList)
            // The match is searched for in the fresh list, not in the cache.
            val findProductDetail = productDetailsList.firstOrNull { it.productId == product.sku }
            if (findProductDetail != null) return findProductDetail
        }
        Timber.d("querySkuDetails: result is success but skuDetails not found for productId  ${product.sku}")
        return null
    }
}
