/*
 * Turns any outcome into an exception. Completed uses its own code mapping, and Idle or Pending
 * give BillingClientNotReadyException.
 */
package app.billing5

import net.bravatec.billingwrapper.BillingClientNotReadyException

fun BillingOutcome.toException(): Exception = when (this) {
    is BillingOutcome.Completed -> toException()
    else -> BillingClientNotReadyException()
}
