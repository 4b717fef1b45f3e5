/*
 * Adapts the Play Billing client to the BillingWrapper interface and passes its callbacks on to a
 * BillingWrapperListener. initialize must run first: it stores the listener and a weak activity
 * reference, registers for the activity's lifecycle, then builds the client and starts connecting
 * with delayed retries. The setup and disconnect callbacks move billingState between Disconnected,
 * Connecting and SetupFinished, which decides whether to reconnect and supplies the errors
 * returned when the client isn't ready. Product and purchase queries wrap the client's callback
 * APIs in suspend functions, and fetched ProductDetails are cached for startBillingFlow to read
 * before it queries. The connection is ended when the activity is destroyed.
 */
package net.bravatec.billingwrapper

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import billingapi.BillingWrapper
import billingapi.BillingWrapperListener
import billingapi.Product
import billingapi.ProductPurchase
import billingapi.ProductType
import billingapi.UpgradeInfo
import billingapi.WrapperResponseCode
import billingapi.toAndroidReplacementMode
import billingapi.toComposeResponseCode
import billingapi.toProductDetails
import billingapi.toProductPurchases
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.lang.ref.WeakReference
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

/**
 * Implementation of [BillingWrapper] which based on Google Billing Sdk
 * */
class DefaultBillingWrapper(private val context: Context) : BillingWrapper, PurchasesUpdatedListener,
    BillingClientStateListener, DefaultLifecycleObserver,
    CoroutineScope {

    /**
     * Parent job for every coroutine started through this scope's launch, including the ones
     * started by launchInContext.
     */
    private var scope: CompletableJob = Job()
    /**
     * Adding the job to Dispatchers.Main makes each launch here start on the main thread, which is
     * where the listener methods get called.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope

    /**
     * Created inside initialize's launched block, so a member that reads it before that block has
     * run throws UninitializedPropertyAccessException; onDestroy checks isInitialized for this
     * reason.
     */
    private lateinit var billingClient: BillingClient
    private lateinit var listener: BillingWrapperListener
    /**
     * Weak so this wrapper does not keep the activity alive; once the activity is collected,
     * activity reads null and the operations that need it fail or do nothing.
     */
    private lateinit var activityRef: WeakReference<ComponentActivity>

    private val activity: ComponentActivity?
        get() = activityRef.get()

    /**
     * Holds ProductDetails by productId; startBillingFlow's lookup reads it first, and each
     * successful detail query refreshes it.
     */
    private val skuDetailsCache: MutableSet<ProductDetails> = mutableSetOf()
    /**
     * Counts connection attempts since the last setup with a zero code; it sets the retry delay
     * and stops retrying at MAX_RETRY_COUNT.
     */
    private var reconnectAttempts = 0
    /**
     * Connecting blocks a second connection start, SetupFinished keeps the last setup code, and
     * Disconnected is set when the service drops.
     */
    private var billingState: BillingState = BillingState.Disconnected

    /**
     * Runs when the observed activity is destroyed; it ends the connection only if the client
     * exists and is ready, then unregisters so later lifecycle events no longer reach this
     * wrapper.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        timber.log.Timber.a.a("Billing lifecycle scope destroyed")
        if (::billingClient.isInitialized && billingClient.isReady) {
            timber.log.Timber.a.a("Close billing client connection")
            billingClient.endConnection()
        }
        activity?.lifecycle?.removeObserver(this)
    }

    override fun initialize(
        wrapperListener: BillingWrapperListener,
        activity: ComponentActivity
    ) {
        // Order matters: the reference must be set before the lifecycle registration and before
        // launchInContext, since both read activity.
        this.activityRef = WeakReference(activity)
        listener = wrapperListener
        this.activity?.lifecycle?.addObserver(this)
        launchInContext { // For lifecycle scope launching
            timber.log.Timber.a.a("Billing lifecycle scope created\n Initialize billing client")
            // Built inside launchInContext, so the client only exists if the activity was alive to
            // reach CREATED; this wrapper is set as its purchase listener.
            billingClient = BillingClient.newBuilder(context)
                .setListener(this@DefaultBillingWrapper).enablePendingPurchases().build()
            startBillingClientConnection()
        }
    }

    /**
     * Schedules one connection attempt unless one is already pending, the last setup returned code
     * 3, or MAX_RETRY_COUNT attempts have been made since the last zero-code setup.
     */
    private fun startBillingClientConnection() {
        if (billingState is BillingState.Connecting) {
            // Wait for connection result
            return
        }
        if ((billingState as? BillingState.SetupFinished)?.responseCode == 3) {
            // Billing unavailable, - we don't need to try to reconnect
            timber.log.Timber.a.z(
                GooglePlayServiceException(),
                "BillingClient is unavailable",
            )
            return
        }
        if (reconnectAttempts >= MAX_RETRY_COUNT) {
            timber.log.Timber.a.x("Failed connect to BillingClient, latest result ${billingState.toError()}")
            return
        }
        billingState = BillingState.Connecting
        // The delay grows with each attempt: attempts 0 to 4 wait 0, 10, 20, 30 and 40 seconds,
        // after which the counter reaches 5 and the guard above returns early.
        val delayMs = reconnectAttempts * RETRY_DELAY_MS
        reconnectAttempts++
        launch {
            timber.log.Timber.a.a("Start billing client connection with delay $delayMs")
            delay(delayMs)
            // The inner launchInContext only runs while the activity exists; the isReady check
            // skips startConnection if a connection already succeeded during the delay.
            launchInContext {
                if (billingClient.isReady) {
                    return@launchInContext
                }
                timber.log.Timber.a.a("Start billing client connection")
                billingClient.startConnection(this@DefaultBillingWrapper)
            }
        }
    }

    /**
     * Both detail queries pass a failure through unchanged and map a successful ProductDetails
     * list to Product values; a null list stays null.
     */
    override suspend fun queryInAppSkuDetails(productIds: List<String>): WrapperResult<List<Product>?> {
        return queryInAppDetails(productIds).mapSuccess {
            it?.toProductDetails()
        }
    }

    override suspend fun querySubscriptionSkuDetails(productIds: List<String>): WrapperResult<List<Product>?> {
        return querySubscriptionDetails(productIds).mapSuccess {
            it?.toProductDetails()
        }
    }

    override suspend fun queryInAppPurchases(): WrapperResult<List<ProductPurchase>> {
        return queryPurchasesByType(BillingClient.ProductType.INAPP)
    }

    override suspend fun querySubscriptionPurchases(): WrapperResult<List<ProductPurchase>> {
        return queryPurchasesByType(BillingClient.ProductType.SUBS)
    }

    /**
     * Consumes the purchases one after another, each awaited through suspendCoroutine before the
     * next starts. The result is always a success holding the first non-OK code, or OK when every
     * consume succeeds or the list is empty. Needs the client that initialize creates.
     */
    override suspend fun consumeInAppPurchases(purchases: List<ProductPurchase>): WrapperResult<WrapperResponseCode> {
        timber.log.Timber.a.a("consume purchases count: ${purchases.size}")
        val consumeParamsList = purchases.map {
            ConsumeParams.newBuilder().setPurchaseToken(it.purchaseToken).build()
        }
        val consumedResult = consumeParamsList.map { consumeParams ->
            suspendCoroutine<BillingResult> { continuation ->
                billingClient.consumeAsync(consumeParams) { result, _ ->
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        timber.log.Timber.a.d("Failed to consume in app code ${result.responseCode}, message: ${result.debugMessage}")
                    }
                    continuation.resume(result)
                }
            }
        }
        val error = consumedResult.firstOrNull { it.responseCode != BillingClient.BillingResponseCode.OK }
        return WrapperResult.success(error?.toComposeResponseCode() ?: WrapperResponseCode.OK)
    }

    override suspend fun startBillingFlow(
        product: Product,
        upgradeInfo: UpgradeInfo?,
    ): WrapperResult<WrapperResponseCode> = withContext(Dispatchers.Default) {
        // Runs on Dispatchers.Default; a missing activity and a client that isn't ready both
        // return a failure built from billingState.
        val activity = this@DefaultBillingWrapper.activity
        if (activity == null) {
            val message = "startBillingFlow: Operation failed, - Activity is null"
            timber.log.Timber.a.a(message)
            return@withContext WrapperResult.failure(billingState.toError())
        }
        if (!billingClient.isReady) {
            val message = "startBillingFlow: BillingClient is not ready with state ${billingClient.connectionState}"
            timber.log.Timber.a.a(message)
            return@withContext WrapperResult.failure(billingState.toError())
        }
        // Comes from the cache when possible, otherwise from a query of the product's type.
        val productDetails = queryProductDetails(product)
        if (productDetails == null) {
            timber.log.Timber.a.x("startBillingFlow: ProductDetails not found for ${product.productId}")
            // Send product not found error to client
            return@withContext WrapperResult.failure(BillingWrapperResponseException(WrapperResponseCode.ITEM_UNAVAILABLE))
        }
        val productDetailsParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetails)

        // Only the first subscription offer is used; in-app products have no subscription offers,
        // so no token is set for them.
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken
        offerToken?.let {
            productDetailsParamsBuilder.setOfferToken(it)
        } ?: timber.log.Timber.a.x("startBillingFlow: offer token is null for ${product.productId}")

        val productDetailsParamsList = listOf(productDetailsParamsBuilder.build())
        val billingFlowParamsBuilder = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
        timber.log.Timber.a.a("querySKuDetails for productId ${product.productId}")
        // An upgrade replaces the subscription bought with the given old purchase token, using the
        // mapped replacement mode.
        upgradeInfo?.let {
            billingFlowParamsBuilder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(it.oldPurchaseToken)
                    .setSubscriptionReplacementMode(it.replacementMode.toAndroidReplacementMode())
                    .build()
            )
        }
        val billingFlowParams = billingFlowParamsBuilder.build()
        // Runs in the activity's lifecycleScope context, which uses the main dispatcher; if that
        // scope is already cancelled, this withContext throws instead of returning.
        val billingResult = withContext(activity.lifecycleScope.coroutineContext) {
            val result = billingClient.launchBillingFlow(activity, billingFlowParams)
            if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                timber.log.Timber.a.x("launchBillingFlow code: ${result.responseCode} message: ${result.debugMessage}")
            }
            result
        }
        // Every launch code, error codes included, is reported as a success carrying the mapped
        // code; failure results here only come from the checks above.
        val responseCode = billingResult.toComposeResponseCode()
        timber.log.Timber.a.a("Billing flow result code: ${responseCode.name}, for ${product.type}")
        WrapperResult.success(responseCode)
    }

    /*********************************************************************************************
     *  From billing sdk callback 
     *********************************************************************************************/

    override fun onBillingSetupFinished(result: BillingResult) {
        // The state is recorded before the code check so that startBillingClientConnection can see
        // a code 3 setup and stop retrying.
        billingState = BillingState.SetupFinished(result.responseCode)
        if (result.responseCode == 0) {
            // Resetting the counter gives a later disconnect the full set of retries, starting
            // again with no delay.
            reconnectAttempts = 0
            timber.log.Timber.a.a("onBillingSetupFinished code: ${result.responseCode} message: ${result.debugMessage}")
            launchInContext {
                listener.onBillingInitialized()
            }
        } else {
            timber.log.Timber.a.k("onBillingSetupFinished code: ${result.responseCode} message: ${result.debugMessage}")
        }
    }

    override fun onPurchasesUpdated(
        result: BillingResult,
        purchases: List<Purchase>?
    ) {
        // Mapped before the branch so both listener calls get the same list; a null purchases list
        // stays null.
        val purchasesMapped: List<ProductPurchase>? = purchases?.toProductPurchases()
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            timber.log.Timber.a.a("onPurchasesUpdated purchases $purchases")
            launchInContext {
                listener.onPurchasesUpdated(purchasesMapped)
            }
        } else {
            timber.log.Timber.a.x("onPurchasesUpdated failed code: ${result.responseCode} message: ${result.debugMessage}")
            launchInContext {
                listener.onPurchasesUpdateFailed(result.toComposeResponseCode(), purchasesMapped)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        timber.log.Timber.a.k("onBillingServiceDisconnected")
        // Clearing the state lets the next startBillingClientConnection get past its Connecting
        // guard.
        billingState = BillingState.Disconnected
        val activity = this.activity
        if (activity == null) {
            timber.log.Timber.a.k("onBillingServiceDisconnected. Reconnection failed, - activity is null")
            return
        }
        // Lifecycle already destroyed
        val isDestroyed =
            activity.lifecycle.currentState < Lifecycle.State.INITIALIZED
        // DESTROYED is the only state below INITIALIZED, so reconnection is skipped only for a
        // destroyed activity.
        if (isDestroyed) {
            return
        }
        launchInContext {
            startBillingClientConnection()
        }
    }

    /*********************************************************************************************
     *  Private methods 
     *********************************************************************************************/

    /**
     * Launches [block] in this scope, repeated while the activity is at least CREATED
     **/
    private fun launchInContext(block: suspend CoroutineScope.() -> Unit): Job = launch {
        // repeatOnLifecycle suspends until the activity is destroyed, running block once the
        // activity reaches CREATED and cancelling it on destroy; with no activity nothing runs and
        // the job ends at once.
        activity?.repeatOnLifecycle(Lifecycle.State.CREATED, block)
    }

    /**
     * Replaces cached entries by productId: a cache of A and B updated with B and C ends up as A,
     * the new B, and C.
     */
    private fun updateCachedSkuDetails(list: List<ProductDetails>) {
        val productIdsToUpdate = list.map { it.productId }.toSet()
        skuDetailsCache.removeAll { it.productId in productIdsToUpdate }
        skuDetailsCache.addAll(list)
    }

    private suspend fun queryInAppDetails(
        productIds: List<String>
    ): WrapperResult<List<ProductDetails>> = queryProductDetails(
        productIds,
        BillingClient.ProductType.INAPP,
    )

    private suspend fun queryProductDetails(
        productIds: List<String>,
        skuType: String,
    ): WrapperResult<List<ProductDetails>> {
        // Fails early when the activity is gone, since the query runs in its lifecycle scope.
        val activity = this.activity
            ?: return WrapperResult.failure(IllegalStateException("Failed operation due activity is null"))
        // Runs in the activity's lifecycle scope
        return try {
            withContext(activity.lifecycleScope.coroutineContext) {
                WrapperResult.success(querySkuDetailsBlocking(productIds, skuType))
            }
        } catch (e: Exception) {
            WrapperResult.failure(e)
        }
    }

    private suspend fun querySubscriptionDetails(
        productIds: List<String>
    ): WrapperResult<List<ProductDetails>> = queryProductDetails(
        productIds,
        BillingClient.ProductType.SUBS,
    )

    /**
     * Checks readiness before suspending; a non-OK query result becomes a failure with a
     * RuntimeException that carries no response code.
     */
    private suspend fun queryPurchasesByType(skuType: String): WrapperResult<List<ProductPurchase>> {
        if (!billingClient.isReady) {
            timber.log.Timber.a.x("queryPurchases: BillingClient is not ready")
            return WrapperResult.failure(billingState.toError())
        }
        return suspendCoroutine<WrapperResult<List<ProductPurchase>>> { continuation ->
            val queryPurchaseParams = QueryPurchasesParams.newBuilder()
                .setProductType(skuType)
                .build()
            billingClient.queryPurchasesAsync(queryPurchaseParams) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val purchasesMapped = purchases.toProductPurchases()
                    timber.log.Timber.a.a("queryPurchases skuType: $skuType, purchases: $purchasesMapped")
                    continuation.resume(WrapperResult.success(purchasesMapped))
                } else {
                    timber.log.Timber.a.x("queryPurchases error for skuType: $skuType code: ${billingResult.responseCode} message: ${billingResult.debugMessage}")
                    continuation.resume(WrapperResult.failure(RuntimeException()))
                }
            }
        }
    }

    private suspend fun queryProductDetails(product: Product): ProductDetails? {
        // The cache is checked first, so a product fetched earlier is not queried again here.
        val skuDetailsFromCache = skuDetailsCache.firstOrNull { it.productId == product.productId }
        if (skuDetailsFromCache != null) {
            return skuDetailsFromCache
        }
        val skuDetailsResult = when (product.type) {
            ProductType.InApp -> queryInAppDetails(listOf(product.productId))
            ProductType.Subscription -> querySubscriptionDetails(listOf(product.productId))
        }
        // Any query failure, including a missing activity or a client that isn't ready, reaches
        // the caller as null, which startBillingFlow turns into ITEM_UNAVAILABLE.
        if (skuDetailsResult.isFailure()) {
            timber.log.Timber.a.a("querySkuDetails: query failed to get skuDetails for productId  ${product.productId}")
            return null
        }

        val productDetails = skuDetailsResult.getOrNull()
        if (productDetails != null) {
            skuDetailsCache.addAll(productDetails)
            // The result is searched for the requested id; an empty list falls through to the null
            // return below.
            val skuDetailsResolved = productDetails.firstOrNull { it.productId == product.productId }
            if (skuDetailsResolved != null) {
                return skuDetailsResolved
            }
        }
        timber.log.Timber.a.a("querySkuDetails: result is success but skuDetails not found for productId  ${product.productId}")
        return null
    }

    /**
     * Blocking for receive [ProductDetails]
     **/
    private suspend fun querySkuDetailsBlocking(
        productIds: List<String>,
        @BillingClient.ProductType skuType: String
    ): List<ProductDetails> {
        // suspendCoroutine bridges the callback: the coroutine resumes with the list on an OK
        // response, or with an exception when the client isn't ready or the response isn't OK,
        // which queryProductDetails catches.
        return suspendCoroutine lvl@{ continuation ->
            if (!billingClient.isReady) {
                continuation.resumeWithException(RuntimeException("BillingClient is not ready"))
                return@lvl
            }

            val params = QueryProductDetailsParams
                .newBuilder()
                .setProductList(
                    productIds.map { productId ->
                        QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(skuType).build()
                    })
                .build()

            billingClient.queryProductDetailsAsync(params, object : ProductDetailsResponseListener {
                override fun onProductDetailsResponse(
                    billingResult: BillingResult,
                    skuDetailsResultList: List<ProductDetails>
                ) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Cached before resuming, so the cache is already current when the caller
                        // continues.
                        updateCachedSkuDetails(skuDetailsResultList)
                        continuation.resume(skuDetailsResultList)
                    } else {
                        timber.log.Timber.a.x("querySkuDetails code: ${billingResult.responseCode} message: ${billingResult.debugMessage}")
                        // Send product not found error to client
                        continuation.resumeWithException(RuntimeException())
                    }
                }
            })
        }
    }

    /**
     * RETRY_DELAY_MS is multiplied by the attempt count to give each reconnect delay;
     * MAX_RETRY_COUNT caps the attempts between zero-code setups.
     */
    companion object Companion {
        const val RETRY_DELAY_MS = 10_000L
        const val MAX_RETRY_COUNT = 5
    }
}
