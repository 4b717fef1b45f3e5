/*
 * Contract of three yes-or-no access checks that every entitlement type answers.
 */
package app.subscription.entitlement

interface Entitlement {
    fun isEnabled(): Boolean
    fun isAvailable(): Boolean
    fun isInSubscriptionProgram(): Boolean
}
