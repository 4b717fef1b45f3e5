/*
 * Connection outcomes: Idle and Pending carry nothing, and Completed carries an integer code that
 * picks which exception to raise.
 */
package app.billing5

import net.bravatec.billingwrapper.BillingClientNotReadyException
import net.bravatec.billingwrapper.GooglePlayServiceException

sealed class BillingOutcome {
    object Idle : BillingOutcome()

    data class Completed(val code: Int) : BillingOutcome() {
        /**
         * Code 3 yields GooglePlayServiceException, and every other code yields
         * BillingClientNotReadyException.
         */
        fun toException(): Exception = if (code == 3) {
            GooglePlayServiceException()
        } else {
            BillingClientNotReadyException()
        }
    }

    object Pending : BillingOutcome()
}
