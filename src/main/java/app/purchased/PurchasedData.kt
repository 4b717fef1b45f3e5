/*
 * Sealed root of every purchased row model, letting type() switch over all subclasses without an
 * else branch.
 */
package app.purchased

sealed class PurchasedData {

}
