/*
 * Resolves a promo banner's button and two images under the root by ID in a fixed order, throwing
 * a NullPointerException that names the first one missing. The inflate overloads build the layout
 * and delegate to bind, so callers only ever receive a binding with all three children set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.multiband.R;

/**
 * Binds home_teldavia_banner_item: a learn-more button and two images under a ConstraintLayout
 * root.
 */
public final class TeldaViaBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DefaultButton btnLearnMore;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivSony360;

  private TeldaViaBannerBinding(@NonNull ConstraintLayout root,
      @NonNull DefaultButton btnLearnMore, @NonNull ImageView imageView,
      @NonNull ImageView ivSony360) {
    this.root = root;
    this.btnLearnMore = btnLearnMore;
    this.imageView = imageView;
    this.ivSony360 = ivSony360;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeldaViaBannerBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.btnLearnMore;
      // findChildViewById is generic, so its result is cast to DefaultButton on assignment; a view
      // of another class under this ID fails with ClassCastException here, not with the
      // missing-view message.
      DefaultButton btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // As the last lookup, this ID is reported only when the button and the first image were both
      // found.
      id = R.id.ivSony360;
      ImageView ivSony360 = ViewBindings.findChildViewById(rootView, id);
      if (ivSony360 == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a wrong root type raises
      // ClassCastException instead of the missing-view message.
      return new TeldaViaBannerBinding((ConstraintLayout) rootView, btnLearnMore, imageView,
          ivSony360);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TeldaViaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeldaViaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout parameters for the new root; attaching is done below
    // and then needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_teldavia_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
