/*
 * Binds a sorting options dialog, a LinearLayout root holding a cancel button and a list. bind
 * resolves the button, then the list, by ID and throws on the first one missing; inflate builds
 * the layout and hands it to bind. No adapter or listener is set here; the class only holds the
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class SortingOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final DefaultButton btnCancel;

  @NonNull
  public final RecyclerView recyclerView;

  private SortingOptionsDialogBinding(@NonNull LinearLayout root,
      @NonNull DefaultButton btnCancel, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SortingOptionsDialogBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // The button is searched first, so when both views are missing the message names btnCancel
      // and the list is never looked up.
      id = R.id.btnCancel;
      DefaultButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type raises
      // ClassCastException rather than the missing-view message.
      return new SortingOptionsDialogBinding((LinearLayout) rootView, btnCancel, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SortingOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortingOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachToParent true with a null parent makes
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_sorting_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
