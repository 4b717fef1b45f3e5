package billing

import receipt.PurchaseReceiptResponse
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit interface for the receipt/billing API.
 */
public interface ReceiptApi {

    /**
     * Saves a purchase receipt for verification.
     *
     * @param developerKey The developer API key.
     * @param token The user session token.
     * @param user The user.
     * @param costplanId The cost plan ID.
     * @param currencyType The currency type for the transaction.
     * @param skuId The Google Play SKU ID, if any.
     * @param googleTransactionReceipt The raw purchase receipt JSON.
     * @return The server response.
     */
    @FormUrlEncoded
    @POST("/secureApi.aspx?method=user.purchasereceipt.save")
    public suspend fun savePurchaseReceipt(
        @Query("developerKey") developerKey: String,
        @Query("token") token: String,
        @Query("user") user: String,
        @Query("costplanID") costplanId: String,
        @Query("currencyType") currencyType: String,
        @Query("skuID") skuId: String?,
        @Field("googleTransactionReceipt") googleTransactionReceipt: String,
    ): Response<PurchaseReceiptResponse>
}
