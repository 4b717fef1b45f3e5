/*
 * Subscription change modes, converted to Play Billing integers by ProrationMode.toCode.
 */
package app.billing5

enum class ProrationMode {

    WITH_TIME_PRORATION,

    CHARGE_PRORATED_PRICE,

    WITHOUT_PRORATION,

    DEFERRED,

    CHARGE_FULL_PRICE
}
