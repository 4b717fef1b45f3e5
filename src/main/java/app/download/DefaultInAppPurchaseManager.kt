/*
 * Sends in-app purchase receipts to the acknowledgement API and resends ones that were never
 * confirmed. Both public paths build WebcastPurchaseData entries, one per SKU, and pass each to
 * sendWebcastPurchase. That method saves the entry before the request and clears it only on
 * success, so a failed or interrupted send stays stored for consumePurchases to retry.
 */
package app.download

import android.content.Context
import app.analytics4.AnalyticsTracker
import app.analytics4.AnalyticsTracker2
import app.authorization.TokenSource
import app.billing2.PurchaseSyncService
import app.billing3.InAppPurchaseData
import app.billing3.InAppReceiptData
import app.billing3.PurchaseAcknowledger
import app.billing5.OwnedPurchase
import logging.Logger
import result.ApiResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.json.JSONObject

class DefaultInAppPurchaseManager(
    private val context: Context,
    private val purchaseApi: PurchaseAcknowledger,
    private val purchaseStore: Generator,
    private val signatureProvider: TokenSource,
    private var analyticsTracker: AnalyticsTracker,
) : PurchaseSyncService {

    override suspend fun consumePurchases(purchases: List<OwnedPurchase>): List<ApiResult<Void>> {
        // Only SKUs with a saved entry yield data. If none do, the list is empty and no request is
        // made.
        val failedPurchases = purchases.map { inAppPurchase ->
            inAppPurchase.skus.mapNotNull { sku -> WebcastPurchaseData.load(context, sku) }
        }.flatten()

        if (failedPurchases.isNotEmpty()) {
            Logger.info("restoreFailedInAppPurchases $failedPurchases")
        }
        // coroutineScope waits for every concurrent send, and the results keep the order of
        // failedPurchases. An exception in one send cancels the others and is rethrown.
        return coroutineScope {
            failedPurchases.map { purchase -> async { sendWebcastPurchase(purchase) } }
                .awaitAll()
        }
    }

    override suspend fun acknowledgePurchases(receipts: List<InAppReceiptData>): List<ApiResult<Void>> {
        return coroutineScope {
            // The also step runs after every receipt is built but before any request starts.
            // Analytics are therefore logged once per receipt, even if the sends later fail.
            receipts.map { buildPurchases(it) }.flatten()
                .also { receipts.forEach { recordPurchases(it) } }
                .map { purchase -> async { sendWebcastPurchase(purchase) } }
                .awaitAll()
        }
    }

    private fun buildPurchases(purchase: InAppReceiptData): List<WebcastPurchaseData> {
        val skuList = purchase.purchase.skus
        // Every entry for a receipt shares the offer's costPlanId, sku and skuId, so only the JSON
        // built with each SKU differs. optString gives an empty orderId when the key is missing.
        return skuList.map { sku ->
            val purchaseString = purchaseStore.buildPurchaseJson(
                signature = signatureProvider.getAccessToken(),
                data = purchase.purchase.originalJson,
                sku = sku,
                orderId = JSONObject(purchase.purchase.originalJson).optString("orderId"),
                purchaseToken = purchase.purchase.token,
            )
            WebcastPurchaseData(
                costPlanId = purchase.offer.costPlanID,
                sku = purchase.offer.sku,
                skuId = purchase.offer.skuId,
                json = purchaseString,
                currency = purchase.currency,
            )
        }
    }

    private fun recordPurchases(purchase: InAppReceiptData) {
        for (skuString in purchase.purchase.skus) {
            // Price is divided by 100.0, so 499 is reported as 4.99.
            AnalyticsTracker2.logWebcastRevenue(
                analyticsTracker,
                purchase.offer.artist,
                skuString,
                purchase.offer.price / 100.0,
                purchase.purchase.originalJson,
                purchase.purchase.signature,
            )
            analyticsTracker.firebaseAnalytics.logPurchase(
                skuString,
                skuString,
                "inapp",
                purchase.offer.price / 100.0,
                true,
            )
        }
    }

    private suspend fun sendWebcastPurchase(webcastPurchaseData: WebcastPurchaseData): ApiResult<Void> {
        // Saving before the request keeps the entry if the call fails or the process dies, so
        // consumePurchases can resend it.
        webcastPurchaseData.savePreferences(context)

        val response = purchaseApi.acknowledgePurchase(webcastPurchaseData.toPurchaseRequest())
        if (response.isSuccessful()) {
            Logger.info("Success sendWebcastPurchase with result $response")
            webcastPurchaseData.clearPreferences(context)
        } else {
            Logger.error("Failed to sendWebcastPurchase with result $response")
        }
        return response
    }

    private fun WebcastPurchaseData.toPurchaseRequest(): InAppPurchaseData {
        return InAppPurchaseData(costPlanId, sku, skuId, json, currency)
    }
}
