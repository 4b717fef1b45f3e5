/*
 * Gives typed access to the views of the barcode scanner screen. inflate builds the layout and
 * hands its root to bind. bind searches below the root for each required child by id, in a fixed
 * order, and builds the binding only after every lookup has succeeded, so no public field is ever
 * null. The binding holds no logic or state beyond these view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.barcodescanner.BarcodeScannerView;
import net.bravatec.livephish.views.LoadingOverlayView;
import net.bravatec.multiband.R;

public final class BarcodeScannerFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BarcodeScannerView barcodeScanner;

  @NonNull
  public final TextView btnEnterBarcodeManually;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView flashOff;

  @NonNull
  public final ImageView flashOn;

  @NonNull
  public final LoadingOverlayView loadingOverlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private BarcodeScannerFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull BarcodeScannerView barcodeScanner, @NonNull TextView btnEnterBarcodeManually,
      @NonNull ImageView closeButton, @NonNull ImageView flashOff, @NonNull ImageView flashOn,
      @NonNull LoadingOverlayView loadingOverlay, @NonNull TextView title,
      @NonNull TextView value) {
    this.root = root;
    this.barcodeScanner = barcodeScanner;
    this.btnEnterBarcodeManually = btnEnterBarcodeManually;
    this.closeButton = closeButton;
    this.flashOff = flashOff;
    this.flashOn = flashOn;
    this.loadingOverlay = loadingOverlay;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BarcodeScannerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups stop at the first miss, and id still holds that view's id. For example, if flash_off
    // is absent, the scanner, manual-entry button and close button are found, id becomes
    // flash_off, its lookup returns null, and the message names flash_off rather than any later
    // view.
    missingId: {
      id = R.id.barcode_scanner;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when rootView is not a ViewGroup, which makes every lookup here
      // fail.
      BarcodeScannerView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.btnEnterBarcodeManually;
      TextView btnEnterBarcodeManually = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterBarcodeManually == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.flash_off;
      ImageView flashOff = ViewBindings.findChildViewById(rootView, id);
      if (flashOff == null) {
        break missingId;
      }

      id = R.id.flash_on;
      ImageView flashOn = ViewBindings.findChildViewById(rootView, id);
      if (flashOn == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      LoadingOverlayView loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new BarcodeScannerFragmentBinding((ConstraintLayout) rootView, barcodeScanner,
          btnEnterBarcodeManually, closeButton, flashOff, flashOn, loadingOverlay, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception at bind time rather than as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BarcodeScannerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeScannerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout parameters from it. Attaching is done
    // separately below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.barcode_scanner_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
