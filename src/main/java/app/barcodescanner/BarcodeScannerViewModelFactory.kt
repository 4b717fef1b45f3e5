/*
 * Builds BarcodeScannerViewModel from four injected dependencies, so ViewModelProvider can create
 * a ViewModel that needs constructor arguments.
 */
package app.barcodescanner

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.analytics4.AnalyticsTracker
import permission.PermissionManager
import javax.inject.Inject

class BarcodeScannerViewModelFactory @Inject constructor(
    private val processor: BarcodeScanHandler,
    private val scanMessenger: BarcodeScannerNavigator,
    private val analytics: AnalyticsTracker,
    private val permissionManager: PermissionManager
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the result is cast without a check, so the factory is only correct
     * when asked for BarcodeScannerViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>
    ): T {
        return BarcodeScannerViewModel(
            barcodeProcessor = processor,
            scanMessenger = scanMessenger,
            analytics = analytics,
            permissionManager = permissionManager
        )
                as T
    }
}
