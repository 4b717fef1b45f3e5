/*
 * Turns each callback call on BillingClient into a suspend function that returns once that
 * callback has fired. Every wrapper makes its own CompletableDeferred, passes the client a lambda
 * that completes it, then awaits it. Lambdas with two arguments pack both into a result data class
 * of this package, while those with one pass the BillingResult through unchanged. No state is
 * shared between calls, so one call's result never lands in another's deferred.
 */
package billing.result

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.m_2
import com.android.billingclient.api.n_2
import kotlinx.coroutines.CompletableDeferred

// Suspending wrappers: each call completes a deferred from the client's callback and awaits it.

suspend fun BillingClient.acknowledgePurchase(params: PurchaseAcknowledgeParams): BillingResult {
    // A fresh deferred per call keeps overlapping calls apart. complete may be called from any
    // thread, and only the first completion counts; later ones return false and are dropped.
    val deferred = CompletableDeferred<BillingResult>()
    a(params) { billingResult ->
        deferred.complete(billingResult)
    }
    // await suspends without blocking the thread. If the callback never runs, the caller stays
    // suspended until its coroutine is cancelled.
    return deferred.await()
}

suspend fun BillingClient.consumePurchase(params: DataSourceModule): ListItem {
    val deferred = CompletableDeferred<ListItem>()
    // purchaseToken is nullable in ListItem, so a null token is stored as is next to its
    // BillingResult.
    b(params) { billingResult, purchaseToken ->
        deferred.complete(ListItem(billingResult, purchaseToken))
    }
    return deferred.await()
}


suspend fun BillingClient.createAlternativeBillingOnlyReportingDetails(): Navigator {
    val deferred = CompletableDeferred<Navigator>()
    c { billingResult, alternativeBillingOnlyReportingDetails ->
        deferred.complete(Navigator(billingResult, alternativeBillingOnlyReportingDetails))
    }
    return deferred.await()
}
suspend fun BillingClient.createExternalOfferReportingDetails(): HomeOrderingHelper {
    val deferred = CompletableDeferred<HomeOrderingHelper>()
    d { billingResult, externalOfferReportingDetails ->
        deferred.complete(HomeOrderingHelper(billingResult, externalOfferReportingDetails))
    }
    return deferred.await()
}
suspend fun BillingClient.startConnection(): BillingResult {
    val deferred = CompletableDeferred<BillingResult>()
    // This lambda gets a single BillingResult, which is returned directly with no wrapper class.
    h {
        deferred.complete(it)
    }
    return deferred.await()
}
suspend fun BillingClient.launchPriceChangeConfirmationFlow(): BillingResult {
    val deferred = CompletableDeferred<BillingResult>()
    i {
        deferred.complete(it)
    }
    return deferred.await()
}
suspend fun BillingClient.queryProductDetails(params: m_2): ProductDetailsResult {
    val deferred = CompletableDeferred<ProductDetailsResult>()
    n(params) { billingResult, productList ->
        deferred.complete(ProductDetailsResult(billingResult, productList))
    }
    return deferred.await()
}

suspend fun BillingClient.queryPurchaseHistory(params: FragmentModule): PurchaseHistoryResult {
    val deferred = CompletableDeferred<PurchaseHistoryResult>()
    o(params) { billingResult, purchaseHistoryRecordList ->
        deferred.complete(PurchaseHistoryResult(billingResult, purchaseHistoryRecordList))
    }
    return deferred.await()
}

@Deprecated(message = "Use [BillingClient.queryPurchaseHistory(QueryPurchaseHistoryParams)] instead")
suspend fun BillingClient.queryPurchaseHistoryByType(productType: String): PurchaseHistoryResult {
    val deferred = CompletableDeferred<PurchaseHistoryResult>()
    p(productType) { billingResult, purchaseHistoryRecordList ->
        deferred.complete(PurchaseHistoryResult(billingResult, purchaseHistoryRecordList))
    }
    return deferred.await()
}

suspend fun BillingClient.queryPurchasesAsync(params: PurchasesQueryParams): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    // Unlike the other list results, PurchasesResult takes a non-null list, so a null list here
    // would throw at construction instead of being stored.
    q(params) { billingResult, list ->
        deferred.complete(PurchasesResult(billingResult, list))
    }
    return deferred.await()
}

@Deprecated(message = "Use [BillingClient.queryPurchasesAsync(QueryPurchasesParams)] instead")
suspend fun BillingClient.queryPurchasesByType(productType: String): PurchasesResult {
    val deferred = CompletableDeferred<PurchasesResult>()
    r(productType) { billingResult, purchasesList ->
        deferred.complete(PurchasesResult(billingResult, purchasesList))
    }
    return deferred.await()
}

@Deprecated(message = "Use [BillingClient.queryProductDetails] instead")
suspend fun BillingClient.querySkuDetails(params: n_2): SkuDetailsResult {
    val deferred = CompletableDeferred<SkuDetailsResult>()
    s(params) { billingResult, skuDetailsList ->
        deferred.complete(SkuDetailsResult(billingResult, skuDetailsList))
    }
    return deferred.await()
}
