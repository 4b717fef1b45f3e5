/*
 * Gson model of a plan's feature flags, where the JSON key planId fills id.
 */
package app.billing3

import com.google.gson.annotations.SerializedName

data class PlanInfo(
    @SerializedName("planId")
    val id: String,
    @SerializedName("isHighQuality")
    val isHighQuality: Boolean,
    @SerializedName("isVideoAvailable")
    val isVideoAvailable: Boolean
)
