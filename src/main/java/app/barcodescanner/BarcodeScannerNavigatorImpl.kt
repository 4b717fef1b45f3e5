/*
 * Every method first takes the fragment from the weak reference and returns silently when it has
 * been collected. The dismissible and error dialogs share one info ConfirmationDialog, so they
 * look alike and differ only in their strings. All dialogs go on the fragment's parent fragment
 * manager. A redeemed code is sent as a result before the router goes back.
 */
package app.barcodescanner

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.hilt.fragment.ConfirmationDialog
import app.hilt.fragment.DownloadDialogHelper
import calendar2.FragmentActions
import java.lang.ref.WeakReference
import net.bravatec.livephish.ui.activity.main.MainActivity
import tags.FragmentTags

/**
 * Shows the scanner's result dialogs over the fragment and, on a redeemed code, closes the scanner
 * and hands the result to MainActivity under its barcode result key.
 */
class BarcodeScannerNavigatorImpl(
    private val fragmentRef: WeakReference<Fragment>,
    private val dialogHelper: DownloadDialogHelper
) : BarcodeScannerNavigator {

    override fun showDismissibleDialog(@StringRes title: Int, @StringRes message: Int, onDismiss: () -> Unit) =
        showInfo(title, message, onDismiss)

    override fun showErrorDialog(@StringRes title: Int, @StringRes message: Int, onDismiss: () -> Unit) =
        showInfo(title, message, onDismiss)

    override fun showNoConnectionDialog(onDismiss: () -> Unit) {
        // No fragment left means no dialog and no dismiss callback.
        val fragment = fragmentRef.get() ?: return
        dialogHelper.showOfflineDialog(fragment.parentFragmentManager, onDismiss)
    }

    override fun navigateToSuccess(scanSuccess: ScanSuccess) {
        val fragment = fragmentRef.get() ?: return
        // The result is sent under MainActivity's barcode key first; then the router goes back,
        // which closes the scanner.
        FragmentActions.withActivity(fragment, MainActivity::class.java) { activity ->
            activity.navigationController.sendResult(MainActivity.barcodeResultKey, scanSuccess)
        }
        FragmentActions.withRouter(fragment) { it.back() }
    }

    private fun showInfo(@StringRes title: Int, @StringRes message: Int, onDismiss: () -> Unit) {
        val fragment = fragmentRef.get() ?: return
        // Title and message are resource ids resolved through the fragment; the dismiss callback
        // passes straight to the dialog.
        ConfirmationDialog.createInfo(fragment.getString(title), fragment.getString(message), onDismiss)
            .show(fragment.parentFragmentManager, FragmentTags.tagOf(ConfirmationDialog::class))
    }
}
