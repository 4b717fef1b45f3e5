/*
 * Gson model of one subscription plan: each field binds to the JSON key named in its annotation,
 * and the nullable fields may be absent.
 */
package app.billing3

import com.google.gson.annotations.SerializedName

data class Plan(
    @SerializedName("id")
    val id: String,
    @SerializedName("price")
    val price: Double,
    @SerializedName("period")
    val period: Int,
    @SerializedName("trialPeriodDays")
    val trialPeriodDays: Int?,
    @SerializedName("planId")
    val planId: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("serviceLevel")
    val serviceLevel: String,
    @SerializedName("startsAt")
    val startsAt: String?,
    @SerializedName("endsAt")
    val endsAt: String?
)
