/*
 * Receives connection loss, purchase list changes and purchase-flow results; purchase lists may be
 * null.
 */
package app.billing5

interface PurchaseListener {
    fun onDisconnected()

    fun onPurchasesChanged(purchases: List<OwnedPurchase>?)

    fun onPurchaseResult(responseCode: BillingResponseCode, purchases: List<OwnedPurchase>?)
}
