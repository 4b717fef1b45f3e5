/*
 * Binds a free-trial screen layout made of a close button, a start-streaming button, a logo image,
 * and title, subtitle and three description text views. The inflate overloads create
 * R.layout.fragment_get_free_trial and pass its root to bind. bind looks up all eight children in
 * a fixed order and then calls the private constructor. A missing child ends bind with a
 * NullPointerException naming the first ID not found, so a partly filled binding is never
 * returned.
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

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

public final class FragmentGetFreeTrialBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final DefaultButton startStreamingButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView description3;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Each field gets a longer name than its layout ID: btnClose is stored in closeButton, tvTitle
   * in title, and so on.
   */
  private FragmentGetFreeTrialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull DefaultButton btnStartStreaming,
      @NonNull ImageView imageLogo, @NonNull TextView tvDescription1,
      @NonNull TextView tvDescription2, @NonNull TextView tvDescription3,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.closeButton = btnClose;
    this.startStreamingButton = btnStartStreaming;
    this.logoImage = imageLogo;
    this.description1 = tvDescription1;
    this.description2 = tvDescription2;
    this.description3 = tvDescription3;
    this.subtitle = tvSubtitle;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGetFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached and has no
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetFreeTrialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater give the root layout parameters that fit the
    // parent. The manual addView below then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_get_free_trial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetFreeTrialBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first null lookup jumps past the return, leaving id set to that view's ID. For example,
    // if only tvDescription2 is absent, id is R.id.tvDescription2 when the exception is built.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnStartStreaming;
      // The result is cast to DefaultButton when assigned. If the view with this ID has another
      // type, the assignment throws ClassCastException instead of reaching the null check.
      DefaultButton btnStartStreaming = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStreaming == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.tvDescription1;
      TextView tvDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription1 == null) {
        break missingId;
      }

      id = R.id.tvDescription2;
      TextView tvDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription2 == null) {
        break missingId;
      }

      id = R.id.tvDescription3;
      TextView tvDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription3 == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentGetFreeTrialBinding((ConstraintLayout) rootView, btnClose,
          btnStartStreaming, imageLogo, tvDescription1, tvDescription2, tvDescription3, tvSubtitle,
          tvTitle);
    }
    // Converts the failing numeric ID into its resource name so the message reads as a layout name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
