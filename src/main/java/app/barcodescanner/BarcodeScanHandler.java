package app.barcodescanner;

import io.reactivex.disposables.Disposable;

/**
 * Delivers at most one scan result until resetResultDelivered or dispose clears the flag; results
 * arriving before that are dropped.
 */
public class BarcodeScanHandler {
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    private final BarcodeScannerBridge bridge;
    private boolean resultDelivered = false;

    public BarcodeScanHandler(BarcodeScannerBridge barcodeScannerBridge) {
        this.bridge = barcodeScannerBridge;
    }

    // Lets the next scanned result be delivered again.
    void resetResultDelivered() {
        resultDelivered = false;
    }

    /**
     * Dispose also clears the flag, so a handler reused afterwards delivers again; tracked
     * disposables are disposed and the container stays usable for later scans.
     */
    void dispose() {
        resetResultDelivered();
        if (!disposables.isDisposed()) {
            disposables.clear();
        }
    }

    void handleResult(final String resultString, BarcodeScannerBridge.OnSuccessListener onSuccessListener, BarcodeScannerBridge.OnErrorListener onErrorListener) {
        if (resultString == null) return; //If there's no barcode, there's nothing for us to do.

        if (!resultDelivered) { //If result not yet delivered.
            //Set this as the result is being delivered.
            resultDelivered = true;

            //Then, deliver the result.
            final Disposable disposable = bridge.redeem(resultString, onSuccessListener, onErrorListener);

            //Then, keep track of the disposable.
            disposables.add(disposable);
        }
    }
}
