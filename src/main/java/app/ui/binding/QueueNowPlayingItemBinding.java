/*
 * Gives typed access to the now-playing row of a queue: a FrameLayout root whose descendants
 * include track and artist text, images, indicators and a guideline. inflate creates the row and
 * passes its root to bind. bind resolves ten required children by id in a fixed order and
 * constructs the binding only once all are found, so each public field is non-null for the life of
 * the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class QueueNowPlayingItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final View imageUnavailable;

  @NonNull
  public final FrameLayout layoutIndicator;

  @NonNull
  public final ImageView loadingIndicator;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView playIndicator;

  @NonNull
  public final TextView track;

  @NonNull
  public final ImageView trackImage;

  private QueueNowPlayingItemBinding(@NonNull FrameLayout root, @NonNull TextView artist,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline horizontalGuideline,
      @NonNull View imageUnavailable, @NonNull FrameLayout layoutIndicator,
      @NonNull ImageView loadingIndicator, @NonNull ImageView menuIcon,
      @NonNull ImageView playIndicator, @NonNull TextView track, @NonNull ImageView trackImage) {
    this.root = root;
    this.artist = artist;
    this.contentLayout = contentLayout;
    this.horizontalGuideline = horizontalGuideline;
    this.imageUnavailable = imageUnavailable;
    this.layoutIndicator = layoutIndicator;
    this.loadingIndicator = loadingIndicator;
    this.menuIcon = menuIcon;
    this.playIndicator = playIndicator;
    this.track = track;
    this.trackImage = trackImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static QueueNowPlayingItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The block is left at the first null lookup, with id still set to that view's id. For
    // example, a row without menuIcon passes the first six checks, sets id to menuIcon, and the
    // exception message names menuIcon.
    missingId: {
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The guideline is looked up like any other view, so it is required too, and a layout
      // without it fails to bind.
      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      // imageUnavailable is kept as a plain View, so the binding makes no assumption about its
      // concrete class.
      id = R.id.imageUnavailable;
      View imageUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (imageUnavailable == null) {
        break missingId;
      }

      id = R.id.layoutIndicator;
      FrameLayout layoutIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.playIndicator;
      ImageView playIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playIndicator == null) {
        break missingId;
      }

      id = R.id.track;
      TextView track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }

      id = R.id.trackImage;
      ImageView trackImage = ViewBindings.findChildViewById(rootView, id);
      if (trackImage == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. Several arguments share a
      // type, so swapping two ImageView or TextView arguments would still compile but bind the
      // wrong views.
      return new QueueNowPlayingItemBinding((FrameLayout) rootView, artist, contentLayout,
          horizontalGuideline, imageUnavailable, layoutIndicator, loadingIndicator, menuIcon,
          playIndicator, track, trackImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException carrying the resource name, raised before
    // any binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static QueueNowPlayingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueueNowPlayingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout parameters to the inflated root. Attaching is left to the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.queue_now_playing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
