/*
 * Declares one suspend call that acknowledges an InAppPurchaseData, returning ApiResult<Void>.
 */
package app.billing3

import result.ApiResult

interface PurchaseAcknowledger {
  suspend fun acknowledgePurchase(purchase: InAppPurchaseData): ApiResult<Void>
}
