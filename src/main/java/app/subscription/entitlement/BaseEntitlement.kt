package app.subscription.entitlement

/**
 * Default answers: enabled, not available, and in the subscription program; subclasses override
 * single answers.
 */
open class BaseEntitlement : Entitlement {
    override fun isEnabled(): Boolean {
        return true
    }

    override fun isAvailable(): Boolean {
        return false
    }

    override fun isInSubscriptionProgram(): Boolean {
        return true
    }
}
