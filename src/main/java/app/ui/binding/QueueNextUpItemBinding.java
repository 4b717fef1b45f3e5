/*
 * Binds the queue next-up row, rooted at a SwipeLayout, to its artist and track labels, delete
 * text, drag icon, track image, an image-unavailable view, a horizontal guideline and the content
 * ConstraintLayout. inflate yields the root, and bind resolves eight children by id in a fixed
 * order. bind reuses the root as swipeLayout and throws, naming the first id it fails to find.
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

import com.zerobranch.layout.SwipeLayout;

import net.bravatec.multiband.R;

public final class QueueNextUpItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView dragIcon;

  /**
   * Held like any other child view; a Guideline is a ConstraintLayout positioning helper and draws
   * nothing.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final View imageUnavailable;

  /**
   * Refers to the same view as rootView; bind assigns it by casting the root.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView track;

  @NonNull
  public final ImageView trackImage;

  private QueueNextUpItemBinding(@NonNull final SwipeLayout rootView, @NonNull final TextView artist,
      @NonNull final ConstraintLayout contentLayout, @NonNull final TextView delete,
      @NonNull final ImageView dragIcon, @NonNull final Guideline horizontalGuideline,
      @NonNull final View imageUnavailable, @NonNull final SwipeLayout swipeLayout,
      @NonNull final TextView track, @NonNull final ImageView trackImage) {
    this.rootView = rootView;
    this.artist = artist;
    this.contentLayout = contentLayout;
    this.delete = delete;
    this.dragIcon = dragIcon;
    this.horizontalGuideline = horizontalGuideline;
    this.imageUnavailable = imageUnavailable;
    this.swipeLayout = swipeLayout;
    this.track = track;
    this.trackImage = trackImage;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QueueNextUpItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QueueNextUpItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Getting the layout root back instead of the parent depends on attachToRoot being false here.
    // Attaching happens afterwards via addView, so attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.queue_next_up_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QueueNextUpItemBinding bind(@NonNull final View rootView) {
    int id;
    // The labeled block lets any failed lookup exit with one break; since id is reassigned just
    // before each search, it then identifies the view that was null.
    missingId: {
      id = R.id.artist;
      final TextView artist = ViewBindings.findChildViewById(rootView, R.id.artist);
      if (artist != null) {
        id = R.id.contentLayout;
        final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout != null) {
          id = R.id.delete;
          final TextView delete = ViewBindings.findChildViewById(rootView, R.id.delete);
          if (delete != null) {
            id = R.id.dragIcon;
            final ImageView dragIcon = ViewBindings.findChildViewById(rootView, R.id.dragIcon);
            if (dragIcon != null) {
              id = R.id.horizontalGuideline;
              final Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, R.id.horizontalGuideline);
              if (horizontalGuideline != null) {
                id = R.id.imageUnavailable;
                final View imageUnavailable = ViewBindings.findChildViewById(rootView, R.id.imageUnavailable);
                if (imageUnavailable != null) {
                  // The cast happens only after the first six lookups succeed; a root of another
                  // type throws ClassCastException here.
                  final SwipeLayout swipeLayout = (SwipeLayout) rootView;
                  id = R.id.track;
                  final TextView track = ViewBindings.findChildViewById(rootView, R.id.track);
                  if (track != null) {
                    id = R.id.trackImage;
                    final ImageView trackImage = ViewBindings.findChildViewById(rootView, R.id.trackImage);
                    if (trackImage != null) {
                      // Reached only when all eight child lookups returned views.
                      return new QueueNextUpItemBinding((SwipeLayout) rootView, artist, contentLayout, delete, dragIcon, horizontalGuideline, imageUnavailable, swipeLayout, track, trackImage);
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // For instance, with dragIcon found but horizontalGuideline missing, id is
    // R.id.horizontalGuideline and the exception message carries its full resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
