/*
 * Hosts a decorated barcode view inflated into this layout and passes its events on to two
 * optional listeners. Each decoded barcode's text goes to the string listener, and each torch
 * change goes to the boolean listener. Continuous decoding starts as soon as the view is built.
 * The pause and resume methods control the camera, while startDecoding and stopDecoding control
 * decoding.
 */
package net.bravatec.barcodescanner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.callback.BooleanCallback
import app.callback.StringCallback
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import app.ui.binding.BarcodeScannerBinding
import net.bravatec.multiband.R
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

class BarcodeScannerView(
        context: Context,
        attrs: AttributeSet
) : LinearLayout(context, attrs) {
    private var barcodeListener: StringCallback? = null
    private var flashlightListener: BooleanCallback? = null
    /**
     * Inflation adds the layout's children to this view, so it must run only once; the first
     * access happens in init, and lazy keeps any later access from inflating again.
     */
    private val binding by lazy { inflateBinding(context, this) }

    private val torchListener = object : DecoratedBarcodeView.TorchListener {
        // Torch off reports false to the flashlight listener and torch on reports true; nothing is
        // reported while no listener is set.
        override fun onTorchOff() {
            flashlightListener?.accept(false)
        }

        override fun onTorchOn() {
            flashlightListener?.accept(true)
        }
    }
    /**
     * It is kept in a field so that startDecoding can hand the same callback to the view again
     * after stopDecoding.
     */
    private val barcodeCallback = BarcodeCallback { handleResult(it) }

    /**
     * Decoding starts here, before any listener can be set, so a barcode read that early reaches
     * no one and is dropped.
     */
    init {
        binding.barcodeView.apply {
            setTorchListener(this@BarcodeScannerView.torchListener)
            decodeContinuous(this@BarcodeScannerView.barcodeCallback)
        }
    }

    fun pause() {
        binding.barcodeView.pause()
    }

    fun resume() {
        binding.barcodeView.resume()
    }

    /**
     * Restarts continuous decoding with the same callback after stopDecoding; the camera itself is
     * governed by pause and resume.
     */
    fun startDecoding() {
        binding.barcodeView.decodeContinuous(barcodeCallback)
    }

    /**
     * Stops decoding on the inner barcode view without pausing the camera.
     */
    fun stopDecoding() {
        binding.barcodeView.barcodeView.stopDecoding()
    }

    fun setBarcodeListener(listener: StringCallback) {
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
            // Passing this view as the root attaches the layout's children to it, and bind then
            // looks those children up inside it.
            View.inflate(context, R.layout.barcode_scanner_view, view)

            return BarcodeScannerBinding.bind(view)
        }

        private fun BarcodeScannerView.handleResult(result: BarcodeResult) {
            // Results are dropped silently until setBarcodeListener has been called.
            barcodeListener?.accept(result.text)
        }
    }
}
