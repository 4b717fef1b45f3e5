/*
 * View binding for the barcode scanner layout. bind looks up the one required child by id and
 * keeps both the given view and that child. getRoot returns the given view unchanged.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import net.bravatec.multiband.R;

/**
 * Binds barcode_scanner_view, a merge layout: its root is the view the layout was inflated into.
 */
public final class BarcodeScannerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final DecoratedBarcodeView barcodeView;

    private BarcodeScannerBinding(@NonNull View rootView, @NonNull DecoratedBarcodeView barcodeView) {
        this.rootView = rootView;
        this.barcodeView = barcodeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BarcodeScannerBinding bind(@NonNull View rootView) {
        int id = R.id.barcodeView;
        DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
        // If barcodeView is missing, bind fails at once with the id's resource name in the
        // message, rather than leaving a null field to fail later.
        if (barcodeView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new BarcodeScannerBinding(rootView, barcodeView);
    }
}
