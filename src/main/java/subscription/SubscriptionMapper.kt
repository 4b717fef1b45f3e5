/*
 * Converts a SubscriptionResponse into the stored Subscription for one user. Timestamps become
 * epoch milliseconds. The effective plan supplies the plan id and the quality flags. Gateway is
 * matched by constant name, and status is translated case by case. Missing or unparsable dates
 * give null rather than a partial subscription.
 */
package subscription

import app.billing3.SubscriptionResponse
import app.subscription2.Gateway
import app.subscription2.Subscription
import app.subscription2.SubscriptionStatus
import java.time.OffsetDateTime

/**
 * Turns the server's subscription into the stored one for the given user.
 */
object SubscriptionMapper {

    /**
     * Null when a start or end date is missing or unreadable.
     */
    fun map(response: SubscriptionResponse, userId: String): Subscription? {
        // Both dates are required; a null or unparsable value on either one makes the whole
        // mapping return null before any other field is read.
        val start = response.startedAt.toMillis() ?: return null
        val end = response.endsAt.toMillis() ?: return null
        // With no effective plan, the plan id is null and both quality flags fall back to false.
        val plan = response.getEffectivePlan()
        return Subscription(
            userId = userId,
            id = response.id,
            legacyId = response.legacyId,
            startDatestamp = start,
            endDatestamp = end,
            isCanceledAtPeriodEnd = response.canceledAtPeriodEnd,
            isUserSubscribed = response.contentAccessed,
            costPlanAccessList = plan?.id,
            isHighQuality = plan?.isHighQuality ?: false,
            isVideoAvailable = plan?.isVideoAvailable ?: false,
            gateway = Gateway.valueOf(response.gateway.name),
            status = when (response.status) {
                // Each response status maps to the stored status of the same meaning; only
                // InGracePeriod changes its name, to GracePeriod.
                SubscriptionResponse.Status.Undefined -> SubscriptionStatus.Undefined
                SubscriptionResponse.Status.Trial -> SubscriptionStatus.Trial
                SubscriptionResponse.Status.ActivePaid -> SubscriptionStatus.ActivePaid
                SubscriptionResponse.Status.Ended -> SubscriptionStatus.Ended
                SubscriptionResponse.Status.InGracePeriod -> SubscriptionStatus.GracePeriod
                SubscriptionResponse.Status.OnHold -> SubscriptionStatus.OnHold
                SubscriptionResponse.Status.Paused -> SubscriptionStatus.Paused
                SubscriptionResponse.Status.PendingDeferredUpgradeOrDowngrade ->
                    SubscriptionStatus.PendingDeferredUpgradeOrDowngrade
            }
        )
    }

    /**
     * OffsetDateTime.parse needs text with a zone offset. Any parse failure is caught and turned
     * into null instead of being thrown.
     */
    private fun String?.toMillis(): Long? =
        this?.let { runCatching { OffsetDateTime.parse(it).toInstant().toEpochMilli() }.getOrNull() }
}
