/*
 * Callback contract for purchase updates; each failure carries one of five PurchaseUpdateError
 * categories.
 */
package app.billing2

interface PurchaseUpdateListener {

    fun onPurchasesUpdated()

    fun onPurchasesUpdateError(error: PurchaseUpdateError)

    enum class PurchaseUpdateError {
        Purchase,
        ItemNotFound,
        BillingClientNotReady,
        GooglePlayNotConnected,
        SendToken
    }
}
