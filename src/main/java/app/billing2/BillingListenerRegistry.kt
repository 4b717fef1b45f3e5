/*
 * Contract for attaching PurchaseUpdateListener instances to an event source and detaching them.
 */
package app.billing2

interface BillingListenerRegistry {

    fun addListener(
        listener: PurchaseUpdateListener
    )

    fun removeListener(
        listener: PurchaseUpdateListener
    )
}
