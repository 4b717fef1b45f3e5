/*
 * Read-only product description; price, currency and name are nullable because mapping may find no
 * offer.
 */
package app.billing5

interface SkuDetails2 {
    val sku: String

    val type: PurchaseMode

    val price: String?

    val currency: String?

    val name: String?
}
