package app.barcodescanner

import io.reactivex.disposables.Disposable

/**
 * Redeems a code and reports the outcome to exactly one of the two listeners.
 */
interface BarcodeScannerBridge {

    fun redeem(code: String, onSuccess: OnSuccessListener, onError: OnErrorListener): Disposable

    fun interface OnSuccessListener {
        fun onSuccess(scanSuccess: ScanSuccess)
    }

    fun interface OnErrorListener {
        fun onError(code: ScanResultCode)
    }
}
