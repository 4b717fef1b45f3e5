/*
 * Binds the queue_history_item layout, whose ConstraintLayout root holds artist and track
 * TextViews, a track ImageView, a plain View and a Guideline. inflate builds the view hierarchy
 * and hands it to bind. bind resolves the five children in order and either returns a fully
 * populated binding or throws for the first id it cannot find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class QueueHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView artist;

  /**
   * A ConstraintLayout layout helper rather than visible content, but it is looked up like any
   * other child and must be present for bind to succeed.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  /**
   * Typed only as View, so any widget class in the layout satisfies the lookup, and callers need a
   * cast to reach widget-specific methods.
   */
  @NonNull
  public final View imageUnavailable;

  @NonNull
  public final TextView track;

  @NonNull
  public final ImageView trackImage;

  /**
   * Arguments are positional, and artist and track are both TextView, so swapping them at the call
   * in bind would compile but bind each field to the wrong view.
   */
  private QueueHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView artist,
      @NonNull Guideline horizontalGuideline, @NonNull View imageUnavailable,
      @NonNull TextView track, @NonNull ImageView trackImage) {
    this.root = rootView;
    this.artist = artist;
    this.horizontalGuideline = horizontalGuideline;
    this.imageUnavailable = imageUnavailable;
    this.track = track;
    this.trackImage = trackImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QueueHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent layout params are generated and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueueHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it on the next lines, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.queue_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueueHistoryItemBinding bind(@NonNull View rootView) {
    // The first view that cannot be found is reported by its resource name.
    int id;
    // Lookups run artist, horizontalGuideline, imageUnavailable, track, trackImage. The first null
    // breaks out with id set to that view's id, later ids are never tried, and so the error names
    // only one missing view.
    missingId: {
      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.imageUnavailable;
      View imageUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (imageUnavailable == null) {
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

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // even though every child was found.
      return new QueueHistoryItemBinding((ConstraintLayout) rootView, artist, horizontalGuideline,
          imageUnavailable, track, trackImage);
    }
    // Only reached by a break, with id naming the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
