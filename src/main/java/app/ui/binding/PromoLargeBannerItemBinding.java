/*
 * Binds promo_large_banner_item, a ConstraintLayout root showing a banner with action and close
 * buttons, an image, and header, sub-header, date, venue and location texts. The inflate overloads
 * create the view tree and delegate to bind. bind finds each of the eight children by id, stopping
 * at the first missing one with a NullPointerException that names it. Otherwise it returns a
 * binding whose public final fields give direct access to each view.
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

public final class PromoLargeBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DefaultButton actionBtn;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final TextView venue;

  private PromoLargeBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton actionBtn, @NonNull ImageView closeBtn, @NonNull TextView date,
      @NonNull TextView header, @NonNull ImageView image, @NonNull TextView location,
      @NonNull TextView subHeader, @NonNull TextView venue) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.closeBtn = closeBtn;
    this.date = date;
    this.header = header;
    this.image = image;
    this.location = location;
    this.subHeader = subHeader;
    this.venue = venue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoLargeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so the root's layout_* attributes are not turned into layout
    // params until the caller places it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoLargeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params suited to
    // parent, yet returns the item root itself, which bind needs.
    View root = inflater.inflate(R.layout.promo_large_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoLargeBannerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical field order, and the order decides which id is reported when
    // several views are missing; for example, with both date and venue gone the message names
    // date.
    missingId: {
      id = R.id.actionBtn;
      DefaultButton actionBtn = ViewBindings.findChildViewById(rootView, R.id.actionBtn);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, R.id.closeBtn);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, R.id.date);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      // Unlike the other seven, this id comes from another package's R class; findChildViewById
      // still treats it as a plain int.
      id = com.appsflyer.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, R.id.location);
      if (location == null) {
        break missingId;
      }

      id = R.id.subHeader;
      TextView subHeader = ViewBindings.findChildViewById(rootView, R.id.subHeader);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.venue;
      TextView venue = ViewBindings.findChildViewById(rootView, R.id.venue);
      if (venue == null) {
        break missingId;
      }

      return new PromoLargeBannerItemBinding((ConstraintLayout) rootView, actionBtn, closeBtn, date,
          header, image, location, subHeader, venue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
