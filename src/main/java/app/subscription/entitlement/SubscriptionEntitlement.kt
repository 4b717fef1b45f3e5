/*
 * Entitlement that is never enabled and never available; subscription-program membership comes
 * from the constructor.
 */
package app.subscription.entitlement

class SubscriptionEntitlement(isInSubscriptionProgram: Boolean) : BaseEntitlement() {
    private val _isInSubscriptionProgram: Boolean = isInSubscriptionProgram

    override fun isEnabled(): Boolean {
        return false
    }

    override fun isInSubscriptionProgram(): Boolean {
        return _isInSubscriptionProgram
    }
}
