package net.bravatec.barcodescanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.callback.BooleanCallback
import app.callback.StringCallback
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import databinding.BarcodeScannerBinding
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

class BarcodeScannerView(
        context: Context,
        attrs: AttributeSet
) : LinearLayout(context, attrs) {
    private var barcodeListener: StringCallback? = null
    private var flashlightListener: BooleanCallback? = null
    /**
     * Inflation happens on first access, which is the init block, so the layout exists once
     * construction finishes.
     */
    private val binding by lazy { inflateBinding(context, this) }

    private val torchListener = object : DecoratedBarcodeView.TorchListener {
        // a() reports false to the flashlight listener and b() reports true; nothing is reported
        // while no listener is set.
        override fun a() {
            flashlightListener?.accept(false)
        }

        override fun b() {
            flashlightListener?.accept(true)
        }
    }
    /**
     * Results are dropped while no barcode listener is set.
     */
    private val barcodeCallback = BarcodeCallback { handleResult(it) }

    init {
        binding.barcodeView.apply {
            setTorchListener(this@BarcodeScannerView.torchListener)
            // Callbacks are registered before any listener can be set, so early events go to null
            // listeners.
            c(this@BarcodeScannerView.barcodeCallback)
        }
    }

    fun pause() {
        binding.barcodeView.h()
    }

    fun resume() {
        binding.barcodeView.j()
    }

    fun startDecoding() {
        binding.barcodeView.k()
    }

    fun stopDecoding() {
        binding.barcodeView.l()
    }

    fun setBarcodeListener(listener: StringCallback) {
        // Replaces any earlier listener; only one is kept.
        barcodeListener = listener
    }

    fun setFlashlightListener(listener: BooleanCallback) {
        flashlightListener = listener
    }

    companion object {
        private fun inflateBinding(
                context: Context,
                view: BarcodeScannerView
        ): BarcodeScannerBinding {
            // Passing this view as the root attaches the layout's children to it, so bind() finds
            // them here.
            View.inflate(context, R.layout.barcode_scanner_view, view)

            return BarcodeScannerBinding.bind(view)
        }

        private fun BarcodeScannerView.handleResult(result: BarcodeResult) {
            barcodeListener?.accept(result.j())
        }
    }
}
