package app.barcodescanner

import androidx.annotation.StringRes

/**
 * The scanner screen's dialogs and its way back with a redeemed show.
 */
interface BarcodeScannerNavigator {

    fun showDismissibleDialog(@StringRes title: Int, @StringRes message: Int, onDismiss: () -> Unit)

    fun showErrorDialog(@StringRes title: Int, @StringRes message: Int, onDismiss: () -> Unit)

    fun showNoConnectionDialog(onDismiss: () -> Unit)

    fun navigateToSuccess(scanSuccess: ScanSuccess)
}
