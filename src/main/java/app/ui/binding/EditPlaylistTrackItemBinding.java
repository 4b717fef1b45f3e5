/*
 * Binds the edit-playlist track row, whose root is a SwipeLayout, to typed fields for its labels,
 * images, delete text, separator and content layout. inflate produces the root and passes it to
 * bind. bind resolves ten children by id in a fixed order and casts the root for swipeLayout. It
 * builds the binding only when every lookup succeeds; the first absent id aborts with an exception
 * that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zerobranch.layout.SwipeLayout;

import net.bravatec.multiband.R;

public final class EditPlaylistTrackItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView artistLabel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dateNLocationLabel;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final ImageView reorderImage;

  @NonNull
  public final View separator;

  /**
   * The same object as rootView: bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ImageView trackImage;

  @NonNull
  public final TextView trackLabel;

  private EditPlaylistTrackItemBinding(@NonNull final SwipeLayout rootView,
      @NonNull final TextView artistLabel, @NonNull final LinearLayout contentLayout,
      @NonNull final TextView dateNLocationLabel, @NonNull final TextView deleteBtn,
      @NonNull final TextView durationLabel, @NonNull final ImageView removeImage,
      @NonNull final ImageView reorderImage, @NonNull final View separator,
      @NonNull final SwipeLayout swipeLayout, @NonNull final ImageView trackImage,
      @NonNull final TextView trackLabel) {
    this.rootView = rootView;
    this.artistLabel = artistLabel;
    this.contentLayout = contentLayout;
    this.dateNLocationLabel = dateNLocationLabel;
    this.deleteBtn = deleteBtn;
    this.durationLabel = durationLabel;
    this.removeImage = removeImage;
    this.reorderImage = reorderImage;
    this.separator = separator;
    this.swipeLayout = swipeLayout;
    this.trackImage = trackImage;
    this.trackLabel = trackLabel;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditPlaylistTrackItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPlaylistTrackItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root, which bind must
    // receive; attaching happens afterwards through addView.
    final View root = inflater.inflate(R.layout.edit_playlist_track_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPlaylistTrackItemBinding bind(@NonNull final View rootView) {
    int id;
    // Lookups nest in declaration order, and id is updated just before each one, so breaking out
    // on the first null leaves id pointing at that missing view.
    missingId: {
      id = R.id.artistLabel;
      final TextView artistLabel = ViewBindings.findChildViewById(rootView, R.id.artistLabel);
      if (artistLabel != null) {
        id = R.id.contentLayout;
        final LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout != null) {
          id = R.id.dateNLocationLabel;
          final TextView dateNLocationLabel = ViewBindings.findChildViewById(rootView, R.id.dateNLocationLabel);
          if (dateNLocationLabel != null) {
            id = R.id.deleteBtn;
            final TextView deleteBtn = ViewBindings.findChildViewById(rootView, R.id.deleteBtn);
            if (deleteBtn != null) {
              id = R.id.durationLabel;
              final TextView durationLabel = ViewBindings.findChildViewById(rootView, R.id.durationLabel);
              if (durationLabel != null) {
                id = R.id.removeImage;
                final ImageView removeImage = ViewBindings.findChildViewById(rootView, R.id.removeImage);
                if (removeImage != null) {
                  id = R.id.reorderImage;
                  final ImageView reorderImage = ViewBindings.findChildViewById(rootView, R.id.reorderImage);
                  if (reorderImage != null) {
                    id = R.id.separator;
                    final View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
                    if (separator != null) {
                      // The root must itself be a SwipeLayout; it is cast rather than searched
                      // among children, so rootView and swipeLayout refer to the same view.
                      final SwipeLayout swipeLayout = (SwipeLayout) rootView;
                      id = R.id.trackImage;
                      final ImageView trackImage = ViewBindings.findChildViewById(rootView, R.id.trackImage);
                      if (trackImage != null) {
                        id = R.id.trackLabel;
                        final TextView trackLabel = ViewBindings.findChildViewById(rootView, R.id.trackLabel);
                        if (trackLabel != null) {
                          // Reached only when all ten child lookups returned non-null views.
                          return new EditPlaylistTrackItemBinding((SwipeLayout) rootView, artistLabel, contentLayout, dateNLocationLabel, deleteBtn, durationLabel, removeImage, reorderImage, separator, swipeLayout, trackImage, trackLabel);
                        }
                      }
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
    // Example: if every view up to durationLabel exists but removeImage does not, id is
    // R.id.removeImage, and its full resource name ends the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
