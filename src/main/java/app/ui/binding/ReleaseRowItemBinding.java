/*
 * Binds the release_row_item layout, a ConstraintLayout row with play and video icons, an image, a
 * lock image, a progress bar, a separator and two text lines. inflate hands the new view tree to
 * bind, which resolves eight children one after another and builds the binding only when all are
 * present. The root itself is not looked up; it is cast to ConstraintLayout when the binding is
 * created.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import app.binding.ViewBinding;
import app.binding.ViewFinder;
import net.bravatec.multiband.R;

public final class ReleaseRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView lockedLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ReleaseRowItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView iconPlay,
      @NonNull ImageView iconVideo, @NonNull ImageView image, @NonNull ImageView lockedLayout,
      @NonNull ProgressBar progressBar, @NonNull View separator, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.root = root;
    this.iconPlay = iconPlay;
    this.iconVideo = iconVideo;
    this.image = image;
    this.lockedLayout = lockedLayout;
    this.progressBar = progressBar;
    this.separator = separator;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReleaseRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here. Attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.release_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseRowItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
    // The labeled block gives every failed lookup one exit: break leaves id holding the value that
    // failed, and the code after the block builds the error from it.
    missingId: {
      id = R.id.icon_play;
      ImageView iconPlay = ViewFinder.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = R.id.icon_video;
      ImageView iconVideo = ViewFinder.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      // This id, like title's below, is read from com.appsflyer.R rather than
      // net.bravatec.multiband.R; the lookup matches whatever value that field holds, so it must equal
      // the id used in release_row_item.
      id = com.appsflyer.R.id.image;
      ImageView image = ViewFinder.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lockedLayout;
      ImageView lockedLayout = ViewFinder.findChildViewById(rootView, id);
      if (lockedLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.separator;
      // Typed as plain View, so any view class under this id is accepted; only a missing id fails.
      View separator = ViewFinder.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewFinder.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all eight lookups pass, so a wrong root
      // class throws ClassCastException rather than the missing-view error.
      return new ReleaseRowItemBinding((ConstraintLayout) rootView, iconPlay, iconVideo, image,
          lockedLayout, progressBar, separator, subtitle, title);
    }
    // For example, if subtitle is missing, the lookups for the six views before it succeed and id
    // is R.id.subtitle. The thrown message then ends with that entry's package:id/subtitle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
