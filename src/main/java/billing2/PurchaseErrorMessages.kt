/*
 * Maps a purchase-update error to a string resource. The client-not-ready and Play-not-connected
 * errors get their own messages, and every other error gets the common one.
 */
package billing2

import androidx.annotation.StringRes
import app.billing2.PurchaseUpdateListener.PurchaseUpdateError
import net.bravatec.multiband.R

@StringRes
fun errorMessageId(error: PurchaseUpdateError): Int {
    return when (error) {
        PurchaseUpdateError.BillingClientNotReady -> R.string.purchasing_client_not_ready_error
        PurchaseUpdateError.GooglePlayNotConnected -> R.string.purchasing_google_play_service_error
        else -> R.string.error_common
    }
}
