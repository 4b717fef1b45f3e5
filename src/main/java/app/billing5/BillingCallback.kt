/*
 * Callback contract with separate success and failure notifications, neither of which carries
 * data.
 */
package app.billing5

interface BillingCallback {
    fun onSuccess()

    fun onFailure()
}
