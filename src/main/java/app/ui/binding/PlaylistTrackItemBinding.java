/*
 * Binds one playlist track row whose root is a SwipeLayout to final fields: text views, image
 * views, a progress bar, a separator view, and frame and linear containers. inflate creates
 * R.layout.playlist_track_item and passes its root to bind. bind resolves each child by ID, treats
 * the root itself as swipeLayout, and throws as soon as a required view cannot be found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zerobranch.layout.SwipeLayout;

import net.bravatec.multiband.R;

public final class PlaylistTrackItemBinding implements ViewBinding {
  /**
   * Same object as swipeLayout; getRoot returns it typed as SwipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final TextView artistLabel;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dateNLocationLabel;

  /**
   * Bound as a TextView: the lookup casts to that type, so the view under this ID must be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView durationLabel;

  @NonNull
  public final FrameLayout layoutDownload;

  @NonNull
  public final FrameLayout layoutIndicator;

  @NonNull
  public final ImageView loadingIndicator;

  @NonNull
  public final ImageView playIndicator;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView retryDownloadImage;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView showMoreImage;

  /**
   * Not found by ID: bind fills it with the root view cast to SwipeLayout, since the child lookup
   * only searches below the root.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ImageView trackImage;

  @NonNull
  public final TextView trackLabel;

  private PlaylistTrackItemBinding(@NonNull SwipeLayout rootView, @NonNull TextView artistLabel,
      @NonNull LinearLayout contentLayout, @NonNull TextView dateNLocationLabel,
      @NonNull TextView deleteBtn, @NonNull TextView durationLabel,
      @NonNull FrameLayout layoutDownload, @NonNull FrameLayout layoutIndicator,
      @NonNull ImageView loadingIndicator, @NonNull ImageView playIndicator,
      @NonNull ProgressBar progressBar, @NonNull ImageView retryDownloadImage,
      @NonNull View separator, @NonNull ImageView showMoreImage, @NonNull SwipeLayout swipeLayout,
      @NonNull ImageView trackImage, @NonNull TextView trackLabel) {
    this.rootView = rootView;
    this.artistLabel = artistLabel;
    this.contentLayout = contentLayout;
    this.dateNLocationLabel = dateNLocationLabel;
    this.deleteBtn = deleteBtn;
    this.durationLabel = durationLabel;
    this.layoutDownload = layoutDownload;
    this.layoutIndicator = layoutIndicator;
    this.loadingIndicator = loadingIndicator;
    this.playIndicator = playIndicator;
    this.progressBar = progressBar;
    this.retryDownloadImage = retryDownloadImage;
    this.separator = separator;
    this.showMoreImage = showMoreImage;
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
  public static PlaylistTrackItemBinding bind(@NonNull View rootView) {
    // Tracks the ID of the lookup in progress so the throw below can name it.
    int id;
    // Each null lookup exits this block early, and the constructor is reached only when all views
    // resolve. If artistLabel through durationLabel resolve but layoutDownload does not, id is
    // R.id.layoutDownload when the block exits.
    missingId: {
      id = R.id.artistLabel;
      TextView artistLabel = ViewBindings.findChildViewById(rootView, id);
      if (artistLabel == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dateNLocationLabel;
      TextView dateNLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateNLocationLabel == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      FrameLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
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

      id = R.id.playIndicator;
      ImageView playIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryDownloadImage;
      ImageView retryDownloadImage = ViewBindings.findChildViewById(rootView, id);
      if (retryDownloadImage == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.showMoreImage;
      ImageView showMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (showMoreImage == null) {
        break missingId;
      }

      // The cast is placed in the sequence but checks no ID; a root that is not a SwipeLayout
      // makes bind throw ClassCastException here, after the earlier lookups have already
      // succeeded.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.trackImage;
      ImageView trackImage = ViewBindings.findChildViewById(rootView, id);
      if (trackImage == null) {
        break missingId;
      }

      id = R.id.trackLabel;
      TextView trackLabel = ViewBindings.findChildViewById(rootView, id);
      if (trackLabel == null) {
        break missingId;
      }

      // swipeLayout is passed twice, as the root and as the swipeLayout field, so both refer to
      // the one root object.
      return new PlaylistTrackItemBinding(swipeLayout, artistLabel, contentLayout, dateNLocationLabel,
          deleteBtn, durationLabel, layoutDownload, layoutIndicator, loadingIndicator, playIndicator,
          progressBar, retryDownloadImage, separator, showMoreImage, swipeLayout, trackImage,
          trackLabel);
    }
    // Reached only by a break; getResourceName renders the failing ID as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException, which propagates out of
    // bind and inflate alike.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PlaylistTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root is inflated without a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here; attaching, when asked, is done by addView below, which requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.playlist_track_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a missing view throws with the root already added to parent.
    return bind(root);
  }
}
