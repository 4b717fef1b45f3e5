/*
 * Gson model for a player reply whose "Response" object may be null. In the constructor, the
 * access flag and IDs default to false and zero, and url may be null.
 */
package net.bravatec.livephish.backend.apimodel.data

import com.google.gson.annotations.SerializedName

data class PlayerResponse(@SerializedName("Response") var response: PlayerResponseWrapper?) {
    data class PlayerResponseWrapper(
            @SerializedName("hasAccess") var hasAccess: Boolean = false,
            @SerializedName("skuID") var skuID: Int = 0,
            @SerializedName("trackID") var trackID: Int = 0,
            @SerializedName("orderID") var orderID: Int = 0,
            @SerializedName("url") var url: String?
    )
}
