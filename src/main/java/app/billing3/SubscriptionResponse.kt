package app.billing3

import com.google.gson.annotations.SerializedName

/**
 * Only the two Boolean fields are non-null; status and gateway are kept as raw labels and typed on
 * access.
 */
data class SubscriptionResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("legacySubscriptionId")
    val legacyId: String?,
    @SerializedName("status")
    val statusLabel: String?,
    @SerializedName("cancelsAtPeriodEnd")
    val canceledAtPeriodEnd: Boolean,
    @SerializedName("isContentAccessible")
    val contentAccessed: Boolean,
    @SerializedName("startedAt")
    val startedAt: String?,
    @SerializedName("endsAt")
    val endsAt: String?,
    @SerializedName("plan")
    val plan: PlanInfo?,
    @SerializedName("promo")
    val promo: Promo?,
    @SerializedName("gateway")
    val gatewayLabel: String?
) {
    enum class Status(val label: String) {
        Undefined("undefined"),
        Trial("trial"),
        ActivePaid("activePaid"),
        Ended("ended"),
        InGracePeriod("inGracePeriod"),
        OnHold("onHold"),
        Paused("paused"),
        PendingDeferredUpgradeOrDowngrade("pendingDeferredUpgradeOrDowngrade");

        companion object {
            // Unknown or missing labels map to Undefined
            fun fromLabel(s: String?) = entries.firstOrNull { it.label == s } ?: Undefined
        }
    }

    /**
     * Labels are compared case-sensitively, so nugsNet and teldaVia must arrive with this exact
     * casing.
     */
    enum class Gateway(val label: String) {
        Nugsnet("nugsNet"),
        GooglePlay("googlePlay"),
        iTunes("itunes"),
        Stripe("stripe"),
        TeldaVia("teldaVia");

        companion object {
            // Unknown or missing labels map to Nugsnet
            fun fromLabel(s: String?) = entries.firstOrNull { it.label == s } ?: Nugsnet

            /** The legacy preferences stored the gateway by its label. */
            fun fromString(s: String?) = fromLabel(s)
        }
    }

    /**
     * Both getters recompute on each access by scanning entries; neither result is ever null.
     */
    val gateway: Gateway
        get() = Gateway.fromLabel(gatewayLabel)

    val status: Status
        get() = Status.fromLabel(statusLabel)

    // A promo plan takes precedence over the regular plan
    fun getEffectivePlan(): PlanInfo? = promo?.plan ?: plan
}
