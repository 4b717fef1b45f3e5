/*
 * Wraps the inflated barcode dialog layout and keeps its input field, its two buttons, its
 * description text and the field's outer layout in final fields, so callers reach them without
 * searching the view tree again. inflate builds R.layout.dialog_barcode and hands the root to
 * bind. bind can also be called alone on a view inflated elsewhere, and it either resolves every
 * required view or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class BarcodeDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to FrameLayout, so a root of any other type
   * fails with ClassCastException before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DefaultButton btnCancel;

  @NonNull
  public final DefaultButton btnSubmit;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextInputEditText editTextBarcode;

  @NonNull
  public final TextInputLayout layoutBarcode;

  private BarcodeDialogBinding(@NonNull FrameLayout rootView, @NonNull DefaultButton btnCancel,
      @NonNull DefaultButton btnSubmit, @NonNull TextView description,
      @NonNull TextInputEditText editTextBarcode, @NonNull TextInputLayout layoutBarcode) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.description = description;
    this.editTextBarcode = editTextBarcode;
    this.layoutBarcode = layoutBarcode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeDialogBinding bind(@NonNull View rootView) {
    // Updated just before each lookup so that, after a break, it still holds the ID of the view
    // that was not found.
    int id;
    // A null result breaks out of the labelled block to the throw below, so the constructor only
    // ever receives non-null views; for example, if both buttons resolve but description does not,
    // id stays at R.id.description and the message names it.
    missingId: {
      id = R.id.btnCancel;
      DefaultButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      DefaultButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.editTextBarcode;
      TextInputEditText editTextBarcode = ViewBindings.findChildViewById(rootView, id);
      if (editTextBarcode == null) {
        break missingId;
      }

      id = R.id.layoutBarcode;
      TextInputLayout layoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (layoutBarcode == null) {
        break missingId;
      }

      return new BarcodeDialogBinding((FrameLayout) rootView, btnCancel, btnSubmit, description,
          editTextBarcode, layoutBarcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BarcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root with that parent's layout parameters, while
    // attaching is left to addView; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
