/*
 * Holds a BillingResult with a nullable SkuDetails list, equal by value.
 */
package billing.result

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)
