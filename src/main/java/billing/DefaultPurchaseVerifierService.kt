package billing

import app.authorization.SessionSource
import receipt.PurchaseReceiptResponse
import request.RequestUtils
import request.getOrNull
import result.ApiResult
import verification.PurchaseVerifier

/**
 * Default implementation of [PurchaseVerifier].
 *
 * Retrieves session credentials from [SessionSource] and delegates
 * to [ReceiptApi.savePurchaseReceipt] to save the Google Play
 * transaction receipt on the server.
 *
 * @property receiptApi The receipt API for sending receipts to the server.
 * @property sessionProvider Provider of authenticated session credentials.
 * @property developerKey The developer API key.
 */
public class DefaultPurchaseVerifierService(
    private val receiptApi: ReceiptApi,
    private val sessionProvider: SessionSource,
    private val developerKey: String,
) : PurchaseVerifier {

    /**
     * Sends a purchase receipt to the server for verification.
     *
     * @param receiptJson The raw purchase JSON from Google Play.
     * @param costplanId The cost plan ID.
     * @param currencyType The currency type for the transaction.
     * @param skuId The Google Play SKU ID, if available.
     * @return The result of the verification request.
     */
    override suspend fun verifyPurchase(
        receiptJson: String,
        costplanId: String,
        currencyType: String,
        skuId: String?,
    ): ApiResult<PurchaseReceiptResponse> {
        // A missing session yields a Failure before any network call, because the request needs
        // both the token and the user.
        val session = sessionProvider.provideLegacyUserToken().await().getOrNull()
            ?: return ApiResult.Failure(IllegalStateException("Failed to get token"))

        // await suspends until the request finishes, and its outcome is returned as this
        // ApiResult.
        return RequestUtils.requestAsync("") {
            // Credentials and ids go as query parameters and the receipt JSON as a form field;
            // Retrofit leaves a null skuId out of the URL.
            receiptApi.savePurchaseReceipt(
                developerKey = developerKey,
                token = session.accessToken,
                user = session.legacyUguidValue,
                costplanId = costplanId,
                currencyType = currencyType,
                skuId = skuId,
                googleTransactionReceipt = receiptJson,
            )
        }.await()
    }
}
