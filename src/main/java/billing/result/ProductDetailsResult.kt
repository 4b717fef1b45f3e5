/*
 * Holds a BillingResult with a nullable list of ProductDetails, equal by both values.
 */
package billing.result

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)
