package app.billing5

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

// Values of the Play Billing subscription replacement modes
private fun ProrationMode.toCode(): Int = when (this) {
    // Exhaustive when: adding an enum constant fails compilation until it has a code.
    ProrationMode.WITH_TIME_PRORATION -> 1
    ProrationMode.CHARGE_PRORATED_PRICE -> 2
    ProrationMode.WITHOUT_PRORATION -> 3
    ProrationMode.DEFERRED -> 6
    ProrationMode.CHARGE_FULL_PRICE -> 5
}

private fun String.toPurchaseMode(): PurchaseMode = when (this) {
    "subs" -> PurchaseMode.Subscription
    "inapp" -> PurchaseMode.InApp
    else -> throw IllegalArgumentException("Cannot convert skuType $this into SkuDetailsType")
}

// Highest-priced pricing phase of the first subscription offer
private fun ProductDetails.getBestOffer(): ProductDetails.PricingPhase? =
    f()?.firstOrNull()?.f()?.a()?.maxByOrNull { it.d() }

// Maps Play Billing response codes
private fun BillingResult.toResponseCode(): BillingResponseCode = when (b()) {
    0 -> BillingResponseCode.OK
    1 -> BillingResponseCode.USER_CANCELED
    4 -> BillingResponseCode.ITEM_UNAVAILABLE
    7 -> BillingResponseCode.ITEM_ALREADY_OWNED
    2 -> BillingResponseCode.SERVICE_UNAVAILABLE
    12 -> BillingResponseCode.NETWORK_ERROR
    else -> BillingResponseCode.COMMON_ERROR
}

/**
 * Arguments are positional and must follow RegularPurchase's constructor order exactly.
 */
private fun List<Purchase>.toPurchases(): List<OwnedPurchase> = map {
    RegularPurchase(
        it.g(),
        it.j(),
        it.h(),
        it.i(),
        it.l(),
        it.d()
    )
}

private fun List<ProductDetails>.toSkuDetailsList(): List<SkuDetails2> = map {
    val skuType: PurchaseMode = it.e().toPurchaseMode()
    RegularSkuDetails(
        sku = it.d(),
        type = skuType,
        price = when (skuType) {
            PurchaseMode.InApp -> it.c()?.a()
            PurchaseMode.Subscription -> it.getBestOffer()?.c()
        },
        currency = when (skuType) {
            PurchaseMode.InApp -> it.c()?.c()
            PurchaseMode.Subscription -> it.getBestOffer()?.e()
        },
        name = it.b()
    )
}
