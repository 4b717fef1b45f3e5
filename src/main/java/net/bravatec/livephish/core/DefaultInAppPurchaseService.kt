/*
 * Acknowledges an in-app purchase by sending its data to the purchase verifier on the IO
 * dispatcher, then turning the reply into an ApiResult. Every outcome other than a first status
 * code of "0" becomes a Failure carrying a PurchaseException. Its ErrorDisplay tells the caller
 * whether to show a dialog, a toast or nothing.
 */
package net.bravatec.livephish.core

import android.content.Context
import result.ApiResult
import verification.PurchaseVerifier
import app.billing3.InAppPurchaseData
import app.billing3.PurchaseAcknowledger
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.bravatec.multiband.R
import request.getOrNull
import request.toErrorResult
import request.toException

class DefaultInAppPurchaseService(
    private val purchaseApi: PurchaseVerifier,
    private val context: Context,
) : PurchaseAcknowledger {

    override suspend fun acknowledgePurchase(purchase: InAppPurchaseData): ApiResult<Void> {
        val result = withContext(Dispatchers.IO) {
            purchaseApi.verifyPurchase(
                purchase.json,
                purchase.costPlanId,
                purchase.currency ?: "",
                purchase.skuID,
            )
        }
        return when {
            // A Cached result counts as a failure even if it holds data, and it shows the
            // no-connection text in a dialog.
            result is ApiResult.Cached -> {
                val error = context.getString(R.string.no_internet_connection)
                ApiResult.Failure(PurchaseException(PurchaseException.ErrorDisplay.Dialog, purchase, error))
            }
            // No body means the request failed, so the error is logged with the sku before a
            // dialog failure is returned.
            result.getOrNull() == null -> {
                return toException(result.toErrorResult()).let {
                    Logger.error(it, "Failed to verify sku ${purchase.sku}")
                    val error = context.getString(R.string.purchasing_failed_to_send_token_error)
                    ApiResult.Failure(PurchaseException(PurchaseException.ErrorDisplay.Dialog, purchase, error))
                }
            }
            else -> {
                val statuses = result.getOrNull()?.statuses
                when {
                    // A missing or empty status list fails with ErrorDisplay.None and a fixed
                    // message.
                    statuses.isNullOrEmpty() -> ApiResult.Failure(PurchaseException(PurchaseException.ErrorDisplay.None, purchase, "Response was null"))
                    // Only the first status is checked, so codes ["0", "5"] still count as
                    // success.
                    statuses.first().code == "0" -> {
                        Logger.info("Successfully updated sku ${purchase.sku}")
                        // Void cannot be constructed, so a Success holding null is cast to the
                        // declared type.
                        @Suppress("UNCHECKED_CAST") (ApiResult.Success(null) as ApiResult<Void>)
                    }
                    else -> {
                        val str = context.getString(R.string.purchasing_failed_to_send_token_error)
                        // A non-zero first code is reported as a toast rather than a dialog.
                        ApiResult.Failure(PurchaseException(PurchaseException.ErrorDisplay.Toast, purchase, str))
                    }
                }
            }
        }
    }
}
