/*
 * Models one container entry parsed by Gson, with each property bound to its JSON key through
 * @SerializedName. Its only behaviour is a purchase check that compares accessReason against a
 * fixed string.
 */
package app.stash2

import com.google.gson.annotations.SerializedName

/**
 * Private to this file, so isPurchased is its only user.
 */
private const val purchasedReason = "purchased"

data class AccessibleContainer(
    @SerializedName("accessReason")
    val accessReason: String,
    @SerializedName("passID")
    val passID: String,
    @SerializedName("containerType")
    val containerType: Int,
    @SerializedName("containerTypeStr")
    val containerTypeStr: String,
    @SerializedName("containerID")
    val containerID: String,
    @SerializedName("skuType")
    val skuType: Int,
    @SerializedName("skuTypeStr")
    val skuTypeStr: String,
    @SerializedName("format")
    val format: String,
    @SerializedName("availabilityType")
    val availabilityType: Int,
    @SerializedName("availabilityTypeStr")
    val availabilityTypeStr: String,
    @SerializedName("skuID")
    val skuID: String,
    @SerializedName("canPlay")
    val canPlay: Boolean,
    @SerializedName("status")
    val status: Int,
    @SerializedName("minutesLeft")
    val minutesLeft: Int,
    @SerializedName("isEvent")
    val isEvent: Boolean,
    @SerializedName("isEventLive")
    val isEventLive: Boolean,
    @SerializedName("isEventPassed")
    val isEventPassed: Boolean
) {
    /**
     * The comparison is exact and case-sensitive, so any other spelling or added spaces yield
     * false.
     */
    fun isPurchased() = accessReason == purchasedReason
}
