/*
 * Promo wrapper whose optional plan, when present, takes precedence in
 * SubscriptionResponse.getEffectivePlan.
 */
package app.billing3

import com.google.gson.annotations.SerializedName

data class Promo(
    @SerializedName("plan")
    val plan: PlanInfo?
)
