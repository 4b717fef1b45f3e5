/*
 * Holds an advertising ID and its limit-ad-tracking flag as a value whose equality, hash code and
 * text form all depend on both fields.
 */
package adid

class AdIdInfo internal constructor(
    val adId: String,
    val isLimitAdTrackingEnabled: Boolean = false
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdIdInfo) return false
        return adId == other.adId &&
            isLimitAdTrackingEnabled == other.isLimitAdTrackingEnabled
    }

    /**
     * Built from both fields, so two equal infos always give the same hash.
     */
    override fun hashCode(): Int = adId.hashCode() * 31 + isLimitAdTrackingEnabled.hashCode()

    override fun toString(): String {
        return "AdId: " +
            "adId=$adId, " +
            "isLimitAdTrackingEnabled=$isLimitAdTrackingEnabled"
    }
}
