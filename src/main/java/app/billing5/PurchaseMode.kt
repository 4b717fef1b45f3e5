/*
 * Lists the two kinds of purchase the billing code distinguishes.
 */
package app.billing5

enum class PurchaseMode {
    InApp,
    Subscription
}
