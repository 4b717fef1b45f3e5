/*
 * Holds the account fields that are serialized into the cast request. Every field carries @Expose,
 * so a Gson set to require that annotation still writes all of them. Each @SerializedName repeats
 * its property name, which keeps the JSON keys fixed if a property is renamed.
 */
package app.payload.model

import app.preferences.AudioQuality
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The account block of the Cast customData; keys equal the property names.
 */
data class SubscriptionData(
    @Expose @SerializedName("userId") val userId: String,
    @Expose @SerializedName("startDate") val startDate: Long,
    @Expose @SerializedName("endDate") val endDate: Long,
    @Expose @SerializedName("planName") val planName: String,
    @Expose @SerializedName("videoQuality") val videoQuality: String,
    @Expose @SerializedName("isSubscribed") val isSubscribed: Boolean,
    @Expose @SerializedName("deviceKey") val deviceKey: String,
    @Expose @SerializedName("userGuid") val userGuid: String,
    @Expose @SerializedName("audioQuality") val audioQuality: AudioQuality,
    @Expose @SerializedName("deviceId") val deviceId: String,
    @Expose @SerializedName("subscriptionId") val subscriptionId: String,
    @Expose @SerializedName("status") val status: String,
    @Expose @SerializedName("plan") val plan: Plan
) {
    /**
     * The plan is also sent as a nested object with a single name key, apart from the flat
     * planName string.
     */
    data class Plan(@Expose @SerializedName("name") val name: String)
}
