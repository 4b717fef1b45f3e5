/*
 * Camera reads and manual-entry dialog results both turn into ScannerEvent.Process events for
 * BarcodeScannerViewModel, and the view model's state flow drives what the screen shows. Each
 * resume asks the view model for camera permission. The scanner view resumes only when a granted
 * PermissionResult comes back, and it is paused on every pause, so the camera never runs between
 * those two points. The loading overlay is shown while a code is Processing and hidden again on
 * ScanResumed or when the base fragment renders content.
 */
package app.barcodescanner

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.barcodescanner.BarcodeScannerViewModel.ScannerEvent
import app.barcodescanner.BarcodeScannerViewModel.ScannerState
import app.barcodescanner2.BarcodeDialog
import app.callback.BooleanCallback
import app.callback.StringCallback
import app.ui.binding.BarcodeScannerFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import tags.FragmentTags

/**
 * Redeems a show from a ticket: the code is read by the camera, or typed into the manual entry
 * dialog, and goes to the view model either way. The camera only runs once its permission is
 * granted.
 */
@AndroidEntryPoint
class BarcodeScannerFragment :
    HiltViewBindingFragment<BarcodeScannerFragmentBinding>(BarcodeScannerFragmentBinding::inflate) {

    /**
     * The view model below is built lazily through this factory on its first use.
     */
    @Inject lateinit var viewModelFactory: BarcodeScannerViewModelFactory

    private val viewModel: BarcodeScannerViewModel by viewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The close button leaves through the same back path as the rest of the base fragment.
            closeButton.setOnClickListener { onBackRequested() }
            btnEnterBarcodeManually.setOnClickListener {
                // The dialog is shown on the child fragment manager, which is why its result
                // listener further down is registered there too.
                BarcodeDialog.create().show(childFragmentManager, FragmentTags.tagOf(BarcodeDialog::class))
            }
            barcodeScanner.setBarcodeListener(object : StringCallback {
                // Every string the camera decodes becomes one Process event; the view model
                // decides what to do with it.
                override fun accept(string: String) = viewModel.processEvent(ScannerEvent.Process(string))
            })
            barcodeScanner.setFlashlightListener(object : BooleanCallback {
                override fun accept(boolean: Boolean) {
                    // The two icons are exclusive: a true flashlight state shows flashOff and
                    // hides flashOn, and false does the reverse.
                    flashOn.isVisible = !boolean
                    flashOff.isVisible = boolean
                }
            })
        }
        // Registered with viewLifecycleOwner, so the listener goes away with the view; a result
        // bundle without a barcode string is ignored.
        childFragmentManager.setFragmentResultListener(BarcodeDialog.MANUAL_INPUT_REQUEST_KEY, viewLifecycleOwner) { _, result ->
            result.getString(BarcodeDialog.BARCODE_RESULT_KEY)?.let { viewModel.processEvent(ScannerEvent.Process(it)) }
        }
        // As LiveData bound to the view lifecycle, states are only rendered while the view is
        // started.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { render(it) }
    }

    override fun onResume() {
        super.onResume()
        // Asked on every resume so that a permission granted while away is picked up, and the
        // scanner paused in onPause gets its chance to resume.
        viewModel.processEvent(ScannerEvent.RequestPermission)
    }

    override fun onPause() {
        super.onPause()
        // The scanner is restarted only by a granted PermissionResult, not here.
        binding.barcodeScanner.pause()
    }

    private fun render(state: ScannerState) {
        when (state) {
            // Idle changes nothing on screen.
            ScannerState.Idle -> Unit
            ScannerState.Processing -> binding.loadingOverlay.isVisible = true
            ScannerState.ScanResumed -> binding.loadingOverlay.isVisible = false
            // Without the camera the typed code is the only way in.
            is ScannerState.PermissionResult -> if (state.granted) binding.barcodeScanner.resume()
        }
    }

    /**
     * Hides the overlay whenever the base fragment shows its content.
     */
    override fun renderContent() {
        binding.loadingOverlay.isVisible = false
    }
}
