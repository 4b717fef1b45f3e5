/*
 * Product details built by toSkuDetailsList; price, currency and name stay null when no matching
 * offer supplies them.
 */
package app.billing5

data class RegularSkuDetails(
    override val sku: String,
    override val type: PurchaseMode,
    override val price: String? = null,
    override val currency: String? = null,
    override val name: String? = null
) : SkuDetails2
