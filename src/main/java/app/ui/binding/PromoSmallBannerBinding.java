/*
 * Binds a small promo banner, a ConstraintLayout root with a close-button image, a header text and
 * a logo image. bind finds the three children by ID in that order and, on the first one missing,
 * throws a NullPointerException naming it. The inflate overloads build the layout and delegate to
 * bind.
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

import net.bravatec.multiband.R;

public final class PromoSmallBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView logo;

  private PromoSmallBannerBinding(@NonNull ConstraintLayout root, @NonNull ImageView closeBtn,
      @NonNull TextView header, @NonNull ImageView logo) {
    this.root = root;
    this.closeBtn = closeBtn;
    this.header = header;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PromoSmallBannerBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // The order close button, header, logo decides which ID is reported: with both header and
      // logo absent, the message names header and logo is never searched.
      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a wrong root type raises
      // ClassCastException instead of the missing-view message.
      return new PromoSmallBannerBinding((ConstraintLayout) rootView, closeBtn, header, logo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PromoSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoSmallBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the new root; attachToParent true with a null
    // parent makes addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.promo_small_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
