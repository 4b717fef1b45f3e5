package app.download

import org.json.JSONObject
import subscription.SubscriptionProvider

/**
 * Builds the purchase JSON that an in-app purchase's receipt carries to the server.
 */
class Generator(private val subscriptionProvider: SubscriptionProvider) {

    fun buildPurchaseJson(
        signature: String?,
        data: String,
        sku: String,
        orderId: String,
        purchaseToken: String,
    ): String = JSONObject()
        .put("signature", signature)
        .put("data", data)
        .put("sku", sku)
        .put("orderId", orderId)
        .put("purchaseToken", purchaseToken)
        .toString()
}
