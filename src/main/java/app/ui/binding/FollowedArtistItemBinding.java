/*
 * Binds the followed_artist_item layout, whose root is a SwipeLayout holding a content row, a
 * CardView around an icon, a title and an unfollow button. inflate creates the view tree and
 * delegates to bind. bind looks up each required child in a fixed order, stops at the first one
 * missing and reports that id by resource name. The swipeLayout field and the private root are the
 * same object, taken from a cast of the root rather than from a lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.annotation.Nullable;
import app.binding.ViewBinding;
import app.binding.ViewFinder;
import com.appsflyer.R;
import com.zerobranch.layout.SwipeLayout;

public final class FollowedArtistItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout root;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView iconLayout;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unfollowButton;

  private FollowedArtistItemBinding(@NonNull SwipeLayout root, @NonNull LinearLayout content,
      @NonNull ImageView icon, @NonNull CardView iconLayout, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView title, @NonNull TextView unfollowButton) {
    this.root = root;
    this.content = content;
    this.icon = icon;
    this.iconLayout = iconLayout;
    this.swipeLayout = swipeLayout;
    this.title = title;
    this.unfollowButton = unfollowButton;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FollowedArtistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowedArtistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the unqualified R in this file refers to
    // com.appsflyer.R.
    View root = inflater.inflate(net.bravatec.multiband.R.layout.followed_artist_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; the
    // inflate call above used parent only for layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowedArtistItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the error names the missing view.
    int id;
    missingId: {
      // Unqualified R in this file is com.appsflyer.R, so the content, icon and title ids come
      // from it, while iconLayout and unfollow_button use net.bravatec.multiband.R; each must match
      // the id in the layout.
      id = R.id.content;
      LinearLayout content = ViewFinder.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = net.bravatec.multiband.R.id.iconLayout;
      CardView iconLayout = ViewFinder.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      // The root is cast here, between lookups, while id still holds iconLayout's value. A root of
      // another class therefore throws ClassCastException before title and unfollowButton are
      // checked.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;
      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = net.bravatec.multiband.R.id.unfollow_button;
      TextView unfollowButton = ViewFinder.findChildViewById(rootView, id);
      if (unfollowButton == null) {
        break missingId;
      }

      return new FollowedArtistItemBinding((SwipeLayout) rootView, content, icon, iconLayout,
          swipeLayout, title, unfollowButton);
    }
    // getResourceName turns the recorded int into a package:type/entry string; for a missing title
    // the message would end in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
