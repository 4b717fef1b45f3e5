/*
 * Gives typed access to the root LinearLayout and eleven child views of the
 * recommended_release_item layout. inflate creates that layout and passes its root to bind, which
 * resolves each child by id and calls the private constructor only when all are found, so no
 * public field is ever null. A missing child makes bind throw a NullPointerException carrying the
 * resource name of the first id that failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class RecommendedReleaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like each public view field, this is resolved in bind from a snake_case id, here
   * R.id.layout_artwork; fields are camelCase forms of their ids, such as release_subtitle1_text
   * becoming releaseSubtitle1Text, while error messages use the id form.
   */
  @NonNull
  public final FrameLayout layoutArtwork;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final AppCompatImageView playReleaseButton;

  @NonNull
  public final AppCompatImageView releaseCoverImage;

  @NonNull
  public final TextView releaseDateText;

  @NonNull
  public final TextView releaseSubtitle1Text;

  @NonNull
  public final TextView releaseSubtitle2Text;

  @NonNull
  public final TextView releaseTitleText;

  @NonNull
  public final AppCompatImageView sonyIcon;

  @NonNull
  public final AppCompatImageView videoIcon;

  /**
   * Private, so instances come only from bind, after every view passed in has been checked for
   * null.
   */
  private RecommendedReleaseItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutArtwork, @NonNull ProgressBar loadingView,
      @NonNull ImageView lockIcon, @NonNull AppCompatImageView playReleaseButton,
      @NonNull AppCompatImageView releaseCoverImage, @NonNull TextView releaseDateText,
      @NonNull TextView releaseSubtitle1Text, @NonNull TextView releaseSubtitle2Text,
      @NonNull TextView releaseTitleText, @NonNull AppCompatImageView sonyIcon,
      @NonNull AppCompatImageView videoIcon) {
    this.rootView = rootView;
    this.layoutArtwork = layoutArtwork;
    this.loadingView = loadingView;
    this.lockIcon = lockIcon;
    this.playReleaseButton = playReleaseButton;
    this.releaseCoverImage = releaseCoverImage;
    this.releaseDateText = releaseDateText;
    this.releaseSubtitle1Text = releaseSubtitle1Text;
    this.releaseSubtitle2Text = releaseSubtitle2Text;
    this.releaseTitleText = releaseTitleText;
    this.sonyIcon = sonyIcon;
    this.videoIcon = videoIcon;
  }

  /**
   * Returns the root typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root stays detached and its layout_ attributes are not
   * turned into layout params.
   */
  @NonNull
  public static RecommendedReleaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedReleaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root;
    // attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.recommended_release_item, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException before bind
    // ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedReleaseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go in alphabetical id order, layout_artwork through video_icon, and id is set before
    // each one, so after a break it names the first absent view.
    missingId: {
      id = R.id.layout_artwork;
      FrameLayout layoutArtwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutArtwork == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.play_release_button;
      AppCompatImageView playReleaseButton = ViewBindings.findChildViewById(rootView, id);
      if (playReleaseButton == null) {
        break missingId;
      }

      id = R.id.release_cover_image;
      AppCompatImageView releaseCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (releaseCoverImage == null) {
        break missingId;
      }

      id = R.id.release_date_text;
      TextView releaseDateText = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateText == null) {
        break missingId;
      }

      id = R.id.release_subtitle1_text;
      TextView releaseSubtitle1Text = ViewBindings.findChildViewById(rootView, id);
      if (releaseSubtitle1Text == null) {
        break missingId;
      }

      id = R.id.release_subtitle2_text;
      TextView releaseSubtitle2Text = ViewBindings.findChildViewById(rootView, id);
      if (releaseSubtitle2Text == null) {
        break missingId;
      }

      id = R.id.release_title_text;
      TextView releaseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (releaseTitleText == null) {
        break missingId;
      }

      id = R.id.sony_icon;
      AppCompatImageView sonyIcon = ViewBindings.findChildViewById(rootView, id);
      if (sonyIcon == null) {
        break missingId;
      }

      id = R.id.video_icon;
      AppCompatImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The root cast comes after all eleven lookups, so a root that is not a LinearLayout raises
      // ClassCastException rather than the missing-view error.
      return new RecommendedReleaseItemBinding((LinearLayout) rootView, layoutArtwork, loadingView,
          lockIcon, playReleaseButton, releaseCoverImage, releaseDateText, releaseSubtitle1Text,
          releaseSubtitle2Text, releaseTitleText, sonyIcon, videoIcon);
    }
    // The message carries the full resource name, for example ending in id/lock_icon when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
