package app.stash2

import fo.c_2

private const val purchasedReason = "purchased"

/**
 * containerType, skuType and availabilityType each come paired with a Str field; both are kept.
 */
data class AccessibleContainer(
    @c_2("accessReason")
    val accessReason: String,
    @c_2("passID")
    val passID: String,
    @c_2("containerType")
    val containerType: Int,
    @c_2("containerTypeStr")
    val containerTypeStr: String,
    @c_2("containerID")
    val containerID: String,
    @c_2("skuType")
    val skuType: Int,
    @c_2("skuTypeStr")
    val skuTypeStr: String,
    @c_2("format")
    val format: String,
    @c_2("availabilityType")
    val availabilityType: Int,
    @c_2("availabilityTypeStr")
    val availabilityTypeStr: String,
    @c_2("skuID")
    val skuID: String,
    @c_2("canPlay")
    val canPlay: Boolean,
    @c_2("status")
    val status: Int,
    @c_2("minutesLeft")
    val minutesLeft: Int,
    @c_2("isEvent")
    val isEvent: Boolean,
    @c_2("isEventLive")
    val isEventLive: Boolean,
    @c_2("isEventPassed")
    val isEventPassed: Boolean
) {
    /**
     * Exact, case-sensitive match against "purchased"; every other accessReason counts as not
     * purchased.
     */
    fun isPurchased() = accessReason == purchasedReason
}
