/*
 * Drives a barcode scanning screen. Callers submit ScannerEvent values through processEvent, and a
 * collector started at construction handles them one at a time. A Process event hands the barcode
 * to BarcodeScanHandler with success and failure callbacks. Each callback logs an analytics event,
 * then either navigates to the success screen or shows a dialog chosen by the ScanResultCode, and
 * dismissing that dialog calls resetResultDelivered. A RequestPermission event checks the camera
 * permission and requests it at most once per instance. Observers read progress and permission
 * outcomes from the state flow.
 */
package app.barcodescanner

import android.Manifest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics4.AnalyticsTracker
import app.analytics5.AnalyticsEvents2
import permission.PendingPermissionRequest
import permission.PermissionManager
import permission.PermissionState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.bravatec.multiband.R

class BarcodeScannerViewModel(
    private val barcodeProcessor: BarcodeScanHandler,
    private val scanMessenger: BarcodeScannerNavigator,
    private val analytics: AnalyticsTracker,
    private val permissionManager: PermissionManager
) : ViewModel() {

    /**
     * Created with no replay or buffer, so emit suspends until the init collector has taken the
     * event, and an event emitted while no collector is subscribed is dropped.
     */
    private val events = MutableSharedFlow<ScannerEvent>()
    /**
     * Set once the camera request is enqueued and never cleared, so a denied request is not
     * repeated by this instance.
     */
    private var permissionRequested = false

    /**
     * StateFlow skips a value equal to the current one. The object states are singletons, so
     * emitting the same one twice notifies once. Each PermissionResult is a new instance compared
     * by identity, so it always reaches collectors.
     */
    private val mutableState = MutableStateFlow<ScannerState>(ScannerState.Idle)
    val state: StateFlow<ScannerState>
        get() = mutableState

    sealed class ScannerEvent {
        object RequestPermission : ScannerEvent()
        data class Process(val barcode: String) : ScannerEvent()
    }

    sealed class ScannerState {
        object Idle : ScannerState()
        object Processing : ScannerState()
        object ScanResumed : ScannerState()
        class PermissionResult(val granted: Boolean) : ScannerState()
    }

    init {
        analytics.trackSearchStart()

        // The collect block runs each event to completion before taking the next, so events are
        // handled in emission order.
        viewModelScope.launch {
            events.collect {
                when (it) {
                    ScannerEvent.RequestPermission -> requestPermissionIfNeeded()
                    is ScannerEvent.Process -> processBarcode(it.barcode)
                }
            }
        }
    }

    /**
     * Returns at once; the emit runs in viewModelScope and waits there for the collector.
     */
    fun processEvent(event: ScannerEvent) {
        viewModelScope.launch {
            events.emit(event)
        }
    }

    /**
     * Releases the handler before the base class finishes clearing.
     */
    override fun onCleared() {
        barcodeProcessor.dispose()
        super.onCleared()
    }

    private val onScanSucceeded = BarcodeScannerBridge.OnSuccessListener { scanSuccess ->
        handleSuccess(scanSuccess)
    }

    private val onScanFailed = BarcodeScannerBridge.OnErrorListener { code ->
        handleResult(code)
    }

    /**
     * Always publishes ScanResumed first, then picks a dialog by code, and each dialog's dismiss
     * action calls resetResultDelivered. For example, REDEEMED shows a dismissible dialog with the
     * barcode_was_used strings. A null code only resumes, with no dialog.
     */
    private fun handleResult(code: ScanResultCode?) {
        viewModelScope.launch {
            mutableState.emit(ScannerState.ScanResumed)
        }

        when (code) {
            ScanResultCode.DOES_NOT_EXIST -> {
                scanMessenger.showDismissibleDialog(
                    title = R.string.code_is_invalid,
                    message = R.string.code_is_invalid_message,
                    onDismiss = barcodeProcessor::resetResultDelivered
                )
            }
            ScanResultCode.REDEEMED -> {
                scanMessenger.showDismissibleDialog(
                    title = R.string.barcode_was_used,
                    message = R.string.barcode_was_used_message,
                    onDismiss = barcodeProcessor::resetResultDelivered
                )
            }
            ScanResultCode.ONLY_ON_SITE -> {
                scanMessenger.showErrorDialog(
                    title = R.string.only_on_server,
                    message = R.string.checkout_on_site_message,
                    onDismiss = barcodeProcessor::resetResultDelivered
                )
            }
            ScanResultCode.DOLLAR_BALANCE -> {
                scanMessenger.showErrorDialog(
                    title = R.string.only_on_server,
                    message = R.string.has_dollar_balance_message,
                    onDismiss = barcodeProcessor::resetResultDelivered
                )
            }
            ScanResultCode.TRANSACTION_INVALID -> {
                scanMessenger.showErrorDialog(
                    title = R.string.only_on_server,
                    message = R.string.transaction_invalid_message,
                    onDismiss = barcodeProcessor::resetResultDelivered
                )
            }
            ScanResultCode.NO_CONNECTION -> {
                scanMessenger.showNoConnectionDialog(barcodeProcessor::resetResultDelivered)
            }
            ScanResultCode.UNKNOWN -> {
                scanMessenger.showErrorDialog(
                    title = R.string.error,
                    message = R.string.unknown_error_message,
                    onDismiss = barcodeProcessor::resetResultDelivered
                )
            }

            null -> {}
        }
    }

    /**
     * Resets the delivered flag before navigating, since no dialog dismissal does it on this path.
     */
    private fun handleSuccess(scanSuccess: ScanSuccess) {
        barcodeProcessor.resetResultDelivered()
        scanMessenger.navigateToSuccess(scanSuccess)
    }

    /**
     * The two lambdas route the handler's outcome through analytics and then to the success or
     * error listener. Processing is published in its own launched coroutine after the handler call
     * is made.
     */
    private fun processBarcode(barcode: String) {
        barcodeProcessor.handleResult(
            barcode,
            { scanSuccess ->
                recordSuccess(barcode, scanSuccess)
            },
            { code ->
                recordFailure(barcode, code)
            }
        )

        viewModelScope.launch {
            mutableState.emit(ScannerState.Processing)
        }
    }

    /**
     * Logs a successful scan for the barcode, then forwards to handleSuccess via onScanSucceeded.
     */
    private fun recordSuccess(barcode: String, scanSuccess: ScanSuccess) {
        analytics.trackTicketScanned(
            barcode,
            AnalyticsEvents2.OperationResult.Success,
            ""
        )

        onScanSucceeded.onSuccess(scanSuccess)
    }

    /**
     * The failure reason is logged as the enum constant's name, e.g. NO_CONNECTION, before
     * handleResult shows the matching dialog.
     */
    private fun recordFailure(barcode: String, code: ScanResultCode) {
        analytics.trackTicketScanned(
            barcode,
            AnalyticsEvents2.OperationResult.Failed,
            code.name
        )

        onScanFailed.onError(code)
    }

    /**
     * An already granted permission yields PermissionResult(true) on every call. Otherwise only
     * the first call enqueues a request, and later calls return without publishing anything.
     */
    private fun requestPermissionIfNeeded() {
        if (permissionManager.hasPermission(Manifest.permission.CAMERA)) {
            viewModelScope.launch {
                mutableState.emit(ScannerState.PermissionResult(true))
            }
            return
        }

        if (permissionRequested) return
        permissionRequested = true

        permissionManager.enqueueRequest(
            PendingPermissionRequest(
                permissions = listOf(Manifest.permission.CAMERA),
                shouldNotifyOnDenied = true,
                callback = { onPermissionResult(it) }
            )
        )
    }

    /**
     * all() is true for an empty map, so a callback with no entries reports granted. For example,
     * CAMERA mapped to Granted gives true, and any other state gives false.
     */
    private fun onPermissionResult(permissions: Map<String, PermissionState>) {
        viewModelScope.launch {
            val allGranted =
                permissions.values.all { state -> state == PermissionState.Granted }

            mutableState.emit(ScannerState.PermissionResult(allGranted))
        }
    }
}
