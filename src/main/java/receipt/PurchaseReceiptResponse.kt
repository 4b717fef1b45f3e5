package receipt

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a saved purchase receipt: code "0" in the first status means verified.
 */
data class PurchaseReceiptResponse(
    @SerializedName("statuses")
    val statuses: List<Status>?,
) {
    data class Status(
        @SerializedName("code")
        val code: String?,
    )
}
