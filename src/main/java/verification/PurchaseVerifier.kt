package verification

import receipt.PurchaseReceiptResponse
import result.ApiResult

/**
 * Sends a Google Play purchase receipt to the server, which checks it.
 */
interface PurchaseVerifier {

    suspend fun verifyPurchase(
        receiptJson: String,
        costplanId: String,
        currencyType: String,
        skuId: String?,
    ): ApiResult<PurchaseReceiptResponse>
}
