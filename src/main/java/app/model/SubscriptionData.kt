/*
 * Describes a subscription; when embedded, plan columns add the subscriptionPlan_ prefix after any
 * outer prefixes.
 */
package app.model

import androidx.room.Embedded
import com.google.gson.annotations.SerializedName

data class SubscriptionData(
    @SerializedName("id") val id: String?,
    @SerializedName("status") val status: String,
    @SerializedName("plan")
    @Embedded(prefix = "subscriptionPlan_")
    val plan: PlanData?
)
