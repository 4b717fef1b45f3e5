/*
 * Converts Play Billing library objects into the app's own types. Purchases map field by field.
 * Product details choose their price source by product type. Response codes and change modes
 * become enums and integers in both directions.
 */
package app.billing5

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

// Values of the Play Billing subscription replacement modes
fun ProrationMode.toCode(): Int = when (this) {
    ProrationMode.WITH_TIME_PRORATION -> 1
    ProrationMode.CHARGE_PRORATED_PRICE -> 2
    ProrationMode.WITHOUT_PRORATION -> 3
    // DEFERRED maps to 6 and CHARGE_FULL_PRICE to 5, so the codes do not follow the enum order.
    ProrationMode.DEFERRED -> 6
    ProrationMode.CHARGE_FULL_PRICE -> 5
}

/**
 * Any product type other than "subs" or "inapp" throws, and the exception escapes toSkuDetailsList
 * and aborts the whole list.
 */
private fun String.toPurchaseMode(): PurchaseMode = when (this) {
    "subs" -> PurchaseMode.Subscription
    "inapp" -> PurchaseMode.InApp
    else -> throw IllegalArgumentException("Cannot convert skuType $this into SkuDetailsType")
}

// Highest-priced pricing phase of the first subscription offer
private fun ProductDetails.getBestOffer(): ProductDetails.PricingPhase? =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.maxByOrNull { it.priceAmountMicros }

// Maps Play Billing response codes
fun BillingResult.toResponseCode(): BillingResponseCode = when (responseCode) {
    // Codes not listed here, such as 3, fall through to COMMON_ERROR.
    0 -> BillingResponseCode.OK
    1 -> BillingResponseCode.USER_CANCELED
    4 -> BillingResponseCode.ITEM_UNAVAILABLE
    7 -> BillingResponseCode.ITEM_ALREADY_OWNED
    2 -> BillingResponseCode.SERVICE_UNAVAILABLE
    12 -> BillingResponseCode.NETWORK_ERROR
    else -> BillingResponseCode.COMMON_ERROR
}

/**
 * Builds one RegularPurchase per Purchase and keeps the input order, with the purchase's products
 * becoming skus.
 */
fun List<Purchase>.toPurchases(): List<OwnedPurchase> = map {
    RegularPurchase(
        it.products,
        it.purchaseToken,
        it.purchaseState,
        it.purchaseTime,
        it.signature,
        it.originalJson
    )
}

fun List<ProductDetails>.toSkuDetailsList(): List<SkuDetails2> = map {
    // The type is resolved first because both the price and currency branches depend on it.
    val skuType: PurchaseMode = it.productType.toPurchaseMode()
    RegularSkuDetails(
        sku = it.productId,
        type = skuType,
        price = when (skuType) {
            // In-app price comes from the one-time offer and is null when that offer is absent.
            PurchaseMode.InApp -> it.oneTimePurchaseOfferDetails?.formattedPrice
            // For phases of 0 micros (trial) and 4990000 micros, the 4990000 phase wins; price and
            // currency come from the same phase.
            PurchaseMode.Subscription -> it.getBestOffer()?.formattedPrice
        },
        currency = when (skuType) {
            PurchaseMode.InApp -> it.oneTimePurchaseOfferDetails?.priceCurrencyCode
            PurchaseMode.Subscription -> it.getBestOffer()?.priceCurrencyCode
        },
        name = it.name
    )
}
