/*
 * Binds the release_item layout, a LinearLayout root holding artwork in a FrameLayout, play, lock,
 * video and one more icon, date, title and two subtitle texts, and a loading spinner. inflate
 * creates the tree and bind checks eleven child ids in order before it builds the instance. The
 * root is exposed both through getRoot and through the containerView field.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.bravatec.multiband.R;
import androidx.annotation.Nullable;

public final class ReleaseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final ImageView imageArtwork;

  @NonNull
  public final FrameLayout layoutArtwork;

  /**
   * Refers to the same LinearLayout object as rootView, since bind passes the root itself rather
   * than looking up a child.
   */
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final ImageView sonyIcon;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textSubtitle1;

  @NonNull
  public final TextView textSubtitle2;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ProgressBar viewLoading;

  /**
   * rootContainerView is stored as containerView, and both it and rootView receive the root.
   */
  private ReleaseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonPlay,
      @NonNull ImageView iconLock, @NonNull ImageView iconVideo, @NonNull ImageView imageArtwork,
      @NonNull FrameLayout layoutArtwork, @NonNull LinearLayout rootContainerView,
      @NonNull ImageView sonyIcon, @NonNull TextView textDate, @NonNull TextView textSubtitle1,
      @NonNull TextView textSubtitle2, @NonNull TextView textTitle,
      @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.buttonPlay = buttonPlay;
    this.iconLock = iconLock;
    this.iconVideo = iconVideo;
    this.imageArtwork = imageArtwork;
    this.layoutArtwork = layoutArtwork;
    this.containerView = rootContainerView;
    this.sonyIcon = sonyIcon;
    this.textDate = textDate;
    this.textSubtitle1 = textSubtitle1;
    this.textSubtitle2 = textSubtitle2;
    this.textTitle = textTitle;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root whose XML layout parameters are unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view. Attaching is done by hand
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.release_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first required view not found.
    int id;
    // A failed lookup breaks to the throw below. Each lookup searches the descendants of rootView,
    // and a cast to the wrong widget type throws ClassCastException rather than reaching the
    // missing-view path.
    missingId: {
      id = R.id.button_play;
      ImageView buttonPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.icon_lock;
      ImageView iconLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconLock == null) {
        break missingId;
      }

      id = R.id.icon_video;
      ImageView iconVideo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.image_artwork;
      ImageView imageArtwork = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageArtwork == null) {
        break missingId;
      }

      id = R.id.layout_artwork;
      FrameLayout layoutArtwork = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutArtwork == null) {
        break missingId;
      }

      // The root itself fills the containerView slot, so there is no id lookup or null check for
      // it. This cast runs after the first five lookups, so a root that is not a LinearLayout
      // fails with ClassCastException only once those views are found.
      LinearLayout rootContainerView = (LinearLayout) rootView;

      id = R.id.sony_icon;
      ImageView sonyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sonyIcon == null) {
        break missingId;
      }

      id = R.id.text_date;
      TextView textDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_subtitle1;
      TextView textSubtitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle1 == null) {
        break missingId;
      }

      id = R.id.text_subtitle2;
      TextView textSubtitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle2 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts yield the same object, so rootView and
      // containerView hold identical values.
      return new ReleaseItemBinding((LinearLayout) rootView, buttonPlay, iconLock, iconVideo,
          imageArtwork, layoutArtwork, rootContainerView, sonyIcon, textDate, textSubtitle1,
          textSubtitle2, textTitle, viewLoading);
    }
    // For example, with every view present except text_subtitle2, id is R.id.text_subtitle2 and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
