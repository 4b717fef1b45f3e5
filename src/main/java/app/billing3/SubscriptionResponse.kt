package app.billing3

import fo.c_2

/**
 * Only the two Boolean fields are non-null; status and gateway are kept as raw labels and typed on
 * access.
 */
data class SubscriptionResponse(
    @c_2("id")
    val id: String?,
    @c_2("legacySubscriptionId")
    val legacyId: String?,
    @c_2("status")
    val statusLabel: String?,
    @c_2("cancelsAtPeriodEnd")
    val canceledAtPeriodEnd: Boolean,
    @c_2("isContentAccessible")
    val contentAccessed: Boolean,
    @c_2("startedAt")
    val startedAt: String?,
    @c_2("endsAt")
    val endsAt: String?,
    @c_2("plan")
    val plan: PlanInfo?,
    @c_2("promo")
    val promo: Promo?,
    @c_2("gateway")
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
