/*
 * Entitlement whose availability is fixed by the constructor flag; its other answers are
 * inherited.
 */
package app.subscription.entitlement

open class AvailableEntitlement(private val isAvailable: Boolean) : BaseEntitlement() {
    override fun isAvailable(): Boolean {
        return isAvailable
    }
}
