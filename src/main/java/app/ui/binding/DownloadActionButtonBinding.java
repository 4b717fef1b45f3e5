/*
 * Binds the download action button layout, a FrameLayout holding three image views and a progress
 * bar. bind resolves all four by ID in a fixed order and throws on the first missing one, naming
 * it in the message. The inflate overloads build the layout and delegate to bind. No visibility or
 * state is set on the views here; the class only holds public final references to them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class DownloadActionButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView downloadDoneImageView;

  @NonNull
  public final ImageView downloadErrorImageView;

  @NonNull
  public final ImageView downloadImageView;

  @NonNull
  public final ProgressBar playlistProgressBar;

  private DownloadActionButtonBinding(@NonNull FrameLayout root,
      @NonNull ImageView downloadDoneImageView, @NonNull ImageView downloadErrorImageView,
      @NonNull ImageView downloadImageView, @NonNull ProgressBar playlistProgressBar) {
    this.root = root;
    this.downloadDoneImageView = downloadDoneImageView;
    this.downloadErrorImageView = downloadErrorImageView;
    this.downloadImageView = downloadImageView;
    this.playlistProgressBar = playlistProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DownloadActionButtonBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // Lookups run in the order done image, error image, downloadImageView, then progress bar, so
      // when several are missing the exception names the done image's ID.
      id = R.id.downloadDoneImageView;
      ImageView downloadDoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadDoneImageView == null) {
        break missingId;
      }

      id = R.id.downloadErrorImageView;
      ImageView downloadErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadErrorImageView == null) {
        break missingId;
      }

      id = R.id.downloadImageView;
      ImageView downloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageView == null) {
        break missingId;
      }

      id = R.id.playlistProgressBar;
      ProgressBar playlistProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playlistProgressBar == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a wrong root type surfaces as
      // ClassCastException, not the missing-view message.
      return new DownloadActionButtonBinding((FrameLayout) rootView, downloadDoneImageView,
          downloadErrorImageView, downloadImageView, playlistProgressBar);
    }
    // getResourceName turns the int ID into its full package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DownloadActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.download_action_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
