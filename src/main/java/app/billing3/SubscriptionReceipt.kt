/*
 * Google Play receipt where JSON productId fills id, posted alone or as a restore list.
 */
package app.billing3

import com.google.gson.annotations.SerializedName

data class SubscriptionReceipt(
    @SerializedName("productId") val id: String,
    @SerializedName("token") val token: String
)
