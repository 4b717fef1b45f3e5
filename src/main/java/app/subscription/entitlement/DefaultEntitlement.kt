/*
 * Entitlement that is always enabled, always available and always in the subscription program.
 */
package app.subscription.entitlement

class DefaultEntitlement : AvailableEntitlement(true)
