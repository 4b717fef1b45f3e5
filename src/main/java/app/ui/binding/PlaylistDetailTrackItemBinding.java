/*
 * Binds the playlist_detail_track_item layout, whose root is a SwipeLayout, to typed references
 * for its labels, indicators, download views and delete button. inflate creates the layout and
 * passes it to bind. bind looks up each required child by id, stops at the first one absent and
 * throws with its resource name. swipeLayout and root refer to the same object, and separator is
 * kept as a plain View.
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

public final class PlaylistDetailTrackItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same SwipeLayout instance as the public swipeLayout field.
   */
  @NonNull
  private final SwipeLayout root;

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

  /**
   * Typed as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView showMoreImage;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ImageView trackImage;

  @NonNull
  public final TextView trackLabel;

  /**
   * Private; bind is its only caller, and only after every lookup has succeeded.
   */
  private PlaylistDetailTrackItemBinding(@NonNull SwipeLayout rootView,
      @NonNull TextView artistLabel, @NonNull LinearLayout contentLayout,
      @NonNull TextView dateNLocationLabel, @NonNull TextView deleteBtn,
      @NonNull TextView durationLabel, @NonNull FrameLayout layoutDownload,
      @NonNull FrameLayout layoutIndicator, @NonNull ImageView loadingIndicator,
      @NonNull ImageView playIndicator, @NonNull ProgressBar progressBar,
      @NonNull ImageView retryDownloadImage, @NonNull View separator,
      @NonNull ImageView showMoreImage, @NonNull SwipeLayout swipeLayout,
      @NonNull ImageView trackImage, @NonNull TextView trackLabel) {
    this.root = rootView;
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
    return root;
  }

  @NonNull
  public static PlaylistDetailTrackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistDetailTrackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned root is the item itself; it is added
    // to parent below only on request.
    View root = inflater.inflate(R.layout.playlist_detail_track_item, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistDetailTrackItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on failure, it holds the id that was not found.
    int id;
    // Fifteen child lookups run in the order below; the first null breaks out of this block to the
    // error path and skips the constructor.
    missingId: {
      id = R.id.artistLabel;
      TextView artistLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (artistLabel == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dateNLocationLabel;
      TextView dateNLocationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateNLocationLabel == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.durationLabel;
      TextView durationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.layoutDownload;
      FrameLayout layoutDownload = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layoutIndicator;
      FrameLayout layoutIndicator = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutIndicator == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      ImageView loadingIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.playIndicator;
      ImageView playIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playIndicator == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryDownloadImage;
      ImageView retryDownloadImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (retryDownloadImage == null) {
        break missingId;
      }

      id = R.id.separator;
      // No cast, so a view of any type under this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.showMoreImage;
      ImageView showMoreImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showMoreImage == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast here. A root that is not a SwipeLayout throws
      // ClassCastException at this point, after thirteen children have been found and before
      // trackImage and trackLabel are checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.trackImage;
      ImageView trackImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (trackImage == null) {
        break missingId;
      }

      id = R.id.trackLabel;
      TextView trackLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trackLabel == null) {
        break missingId;
      }

      // rootView appears twice in the result, once as root and once as swipeLayout.
      return new PlaylistDetailTrackItemBinding((SwipeLayout) rootView, artistLabel, contentLayout,
          dateNLocationLabel, deleteBtn, durationLabel, layoutDownload, layoutIndicator,
          loadingIndicator, playIndicator, progressBar, retryDownloadImage, separator,
          showMoreImage, swipeLayout, trackImage, trackLabel);
    }
    // For example, with trackLabel absent and all other views present, id is R.id.trackLabel and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
