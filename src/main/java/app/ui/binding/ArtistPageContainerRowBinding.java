/*
 * Holds typed references to the views of the artist page container row layout, so callers reach
 * each child without repeated lookups. Either inflate overload builds that layout and hands its
 * root to bind. bind finds each required child by id in a fixed order, stops at the first one
 * absent and throws with that id's resource name; if none is absent, it builds the binding through
 * the private constructor. The root must be a LinearLayout and is exposed twice, through getRoot
 * and through rootContainerView. Every view field is final and set once, so a binding stays tied
 * to the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class ArtistPageContainerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cameraLogo;

  @NonNull
  public final AppCompatTextView containerDate;

  @NonNull
  public final ImageView containerImage;

  @NonNull
  public final ProgressBar containerLoadingView;

  @NonNull
  public final AppCompatImageView containerPlayBtn;

  @NonNull
  public final AppCompatTextView containerSubtitle1;

  @NonNull
  public final AppCompatTextView containerSubtitle2;

  @NonNull
  public final AppCompatTextView containerTitle;

  @NonNull
  public final AppCompatImageView lockIcon;

  @NonNull
  public final ConstraintLayout lockedLayout;

  /**
   * Same object as the root returned by getRoot, because bind casts the root for it instead of
   * looking it up by id.
   */
  @NonNull
  public final LinearLayout rootContainerView;

  @NonNull
  public final ImageView sony360logo;

  @NonNull
  public final LinearLayout titlesLayout;

  private ArtistPageContainerRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cameraLogo, @NonNull AppCompatTextView containerDate,
      @NonNull ImageView containerImage, @NonNull ProgressBar containerLoadingView,
      @NonNull AppCompatImageView containerPlayBtn,
      @NonNull AppCompatTextView containerSubtitle1,
      @NonNull AppCompatTextView containerSubtitle2, @NonNull AppCompatTextView containerTitle,
      @NonNull AppCompatImageView lockIcon, @NonNull ConstraintLayout lockedLayout,
      @NonNull LinearLayout rootContainerView, @NonNull ImageView sony360logo,
      @NonNull LinearLayout titlesLayout) {
    this.rootView = rootView;
    this.cameraLogo = cameraLogo;
    this.containerDate = containerDate;
    this.containerImage = containerImage;
    this.containerLoadingView = containerLoadingView;
    this.containerPlayBtn = containerPlayBtn;
    this.containerSubtitle1 = containerSubtitle1;
    this.containerSubtitle2 = containerSubtitle2;
    this.containerTitle = containerTitle;
    this.lockIcon = lockIcon;
    this.lockedLayout = lockedLayout;
    this.rootContainerView = rootContainerView;
    this.sony360logo = sony360logo;
    this.titlesLayout = titlesLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistPageContainerRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is left unattached;
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistPageContainerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching it, and the attach is done once just below. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.artist_page_container_row_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown while the root
    // stays added to parent.
    return bind(root);
  }

  @NonNull
  public static ArtistPageContainerRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing id;
    // only a complete set of views reaches the return.
    missingId: {
      // Lookups run in this order, so when several views are missing the error names the earliest
      // one. For example, if cameraLogo is found but containerDate is not, id holds
      // R.id.containerDate when the block is left and nothing after it is searched.
      id = R.id.cameraLogo;
      ImageView cameraLogo = ViewBindings.findChildViewById(rootView, id);
      if (cameraLogo == null) {
        break missingId;
      }

      id = R.id.containerDate;
      AppCompatTextView containerDate = ViewBindings.findChildViewById(rootView, id);
      if (containerDate == null) {
        break missingId;
      }

      id = R.id.containerImage;
      ImageView containerImage = ViewBindings.findChildViewById(rootView, id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.containerLoadingView;
      ProgressBar containerLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (containerLoadingView == null) {
        break missingId;
      }

      id = R.id.containerPlayBtn;
      AppCompatImageView containerPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (containerPlayBtn == null) {
        break missingId;
      }

      id = R.id.containerSubtitle1;
      AppCompatTextView containerSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (containerSubtitle1 == null) {
        break missingId;
      }

      id = R.id.containerSubtitle2;
      AppCompatTextView containerSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (containerSubtitle2 == null) {
        break missingId;
      }

      id = R.id.containerTitle;
      AppCompatTextView containerTitle = ViewBindings.findChildViewById(rootView, id);
      if (containerTitle == null) {
        break missingId;
      }

      id = R.id.lockIcon;
      AppCompatImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.lockedLayout;
      ConstraintLayout lockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockedLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      LinearLayout rootContainerView = (LinearLayout) rootView;

      id = R.id.sony360logo;
      ImageView sony360logo = ViewBindings.findChildViewById(rootView, id);
      if (sony360logo == null) {
        break missingId;
      }

      id = R.id.titlesLayout;
      LinearLayout titlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (titlesLayout == null) {
        break missingId;
      }

      return new ArtistPageContainerRowBinding((LinearLayout) rootView, cameraLogo, containerDate,
          containerImage, containerLoadingView, containerPlayBtn, containerSubtitle1,
          containerSubtitle2, containerTitle, lockIcon, lockedLayout, rootContainerView,
          sony360logo, titlesLayout);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full
    // package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends in that view's full
    // resource name, for example the one for containerDate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
