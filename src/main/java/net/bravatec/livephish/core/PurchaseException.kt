package net.bravatec.livephish.core

import app.billing3.InAppPurchaseData

/**
 *
 * @property errorType the type of error to display when this purchase fails
 * @property purchase the purchase data that caused this exception
 */
class PurchaseException(val errorType: ErrorDisplay, val purchase: InAppPurchaseData, message: String) : RuntimeException(message) {

    /**
     * Tells callers how to present the failure. None is used when no message should be shown.
     */
    enum class ErrorDisplay {
        None, Toast, Dialog
    }
}
