/*
 * Binds an artist row: a ConstraintLayout root with an avatar image, an info container, a follow
 * button, a subtitle text view and a title text view. inflate builds the layout and passes its
 * root to bind, which resolves the five ids in order and throws naming the first absent one. The
 * info and title ids are read from a second R class, while the rest use the imported one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.annotation.Nullable;
import app.binding.ViewBinding;
import app.binding.ViewFinder;
import net.bravatec.livephish.views.DefaultFollowButton;
import net.bravatec.multiband.R;

public final class WatchBrowseArtistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final LinearLayout info;

  /**
   * Bound from the id layout_follow_artist and assigned as DefaultFollowButton. The view under
   * that id must be of that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DefaultFollowButton layoutFollowArtist;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private WatchBrowseArtistItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageView, @NonNull LinearLayout info,
      @NonNull DefaultFollowButton layoutFollowArtist, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.info = info;
    this.layoutFollowArtist = layoutFollowArtist;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchBrowseArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchBrowseArtistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.watch_browse_artist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchBrowseArtistItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatarImageView;
      ShapeableImageView avatarImageView = ViewFinder.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      // Like title below, this id is read from a second R class rather than the imported one. bind
      // looks up whatever value that field holds.
      id = com.appsflyer.R.id.info;
      LinearLayout info = ViewFinder.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layout_follow_artist;
      DefaultFollowButton layoutFollowArtist = ViewFinder.findChildViewById(rootView, id);
      if (layoutFollowArtist == null) {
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

      // All five views were found by this point. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new WatchBrowseArtistItemBinding((ConstraintLayout) rootView, avatarImageView, info,
          layoutFollowArtist, subtitle, title);
    }
    // Example: with avatarImageView and info present but layout_follow_artist absent, the message
    // names layout_follow_artist, and subtitle and title are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
