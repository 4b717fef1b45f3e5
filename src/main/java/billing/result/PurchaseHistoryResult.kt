/*
 * Holds a BillingResult with a nullable list of PurchaseHistoryRecord, compared by both values.
 */
package billing.result

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord

data class PurchaseHistoryResult(val billingResult: BillingResult, val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?)
