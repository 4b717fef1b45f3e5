/*
 * Binds the skip_trial_fragment layout, a ConstraintLayout holding two buttons, a logo image, a
 * progress bar and two text views. inflate creates the view from that layout and passes it to
 * bind. bind finds the six children by ID in a fixed order and builds the binding, or fails with a
 * NullPointerException naming the first ID not found. Field names differ from the layout IDs, so
 * the mapping in bind is the place to check when the layout changes.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

/**
 * A view binding for the layout {@code res/layout/skip_trial_fragment.xml}.
 */
public final class NordaRoFragmentBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final DefaultButton cancelButton;
  @NonNull public final DefaultButton confirmButton;
  @NonNull public final ImageView imageLogo;
  @NonNull public final ProgressBar progressBar;
  /**
   * Holds the view with ID textView2.
   */
  @NonNull public final TextView subtitleText;

  /**
   * Holds the view with ID tvTitle.
   */
  @NonNull public final TextView titleText;

  /**
   * Parameters follow the layout ID names and are stored under the renamed fields. Their order
   * must match the call in bind: the two DefaultButton arguments would swap silently if reordered,
   * and so would the two TextView arguments.
   */
  private NordaRoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnCancel, @NonNull DefaultButton btnConfirm,
      @NonNull ImageView imageLogo, @NonNull ProgressBar progressBar,
      @NonNull TextView textView2, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.cancelButton = btnCancel;
    this.confirmButton = btnConfirm;
    this.imageLogo = imageLogo;
    this.progressBar = progressBar;
    this.subtitleText = textView2;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NordaRoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
  }

  @NonNull
  public static NordaRoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.skip_trial_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NordaRoFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      DefaultButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      DefaultButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The subtitle lookup by textView2 comes before the title. Both are plain TextViews, so only
      // the ID tells them apart.
      id = R.id.textView2;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new NordaRoFragmentBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          imageLogo, progressBar, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
