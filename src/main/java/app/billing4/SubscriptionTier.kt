/*
 * Picks a proration mode for replacing one subscription tier with another. Tiers are ranked by
 * their declaration order in the enum.
 */
package app.billing4

import app.billing5.ProrationMode

/**
 * Declaration order sets the ranking: Premium < AllAccess < AllAccessHiRes, so reordering these
 * constants changes the modes returned.
 */
public enum class SubscriptionTier {
  Premium,
  AllAccess,
  AllAccessHiRes;

  private fun isCheaperThan(
    other: SubscriptionTier
  ): Boolean = this < other

  private fun isMoreExpensiveThan(
    other: SubscriptionTier
  ): Boolean = this > other

  private fun isSameTier(
    other: SubscriptionTier
  ): Boolean = this == other

  public fun computeReplacementMode(
    isCancelled: Boolean,
    other: SubscriptionTier,
  ): ProrationMode {
    // Cancellation takes priority over any comparison; e.g. with this AllAccessHiRes and other
    // Premium the result is WITH_TIME_PRORATION, while a cheaper or equal tier gets DEFERRED.
    return if (isCancelled) {
      ProrationMode.WITHOUT_PRORATION
    } else if (this.isMoreExpensiveThan(other)) {
      ProrationMode.WITH_TIME_PRORATION
    } else if (this.isCheaperThan(other)) {
      ProrationMode.DEFERRED
    } else if (this.isSameTier(other)) {
      ProrationMode.DEFERRED
    } else {
      ProrationMode.CHARGE_FULL_PRICE
    }
  }
}
