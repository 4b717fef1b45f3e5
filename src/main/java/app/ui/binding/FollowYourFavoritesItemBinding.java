/*
 * Gives typed access to a row with a close icon and a start-following button, rooted in a
 * LinearLayout. inflate produces the root and calls bind. bind checks both children in order and
 * builds the binding only when both exist. bind may also be called directly on a view that was
 * inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class FollowYourFavoritesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final Button buttonStartFollowing;

  private FollowYourFavoritesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonClose, @NonNull Button buttonStartFollowing) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonStartFollowing = buttonStartFollowing;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowYourFavoritesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowYourFavoritesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater call itself. A true value is honoured by addView
    // below, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_follow_your_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowYourFavoritesItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // If button_close is missing, the message names it, because the check runs before id is set to
    // button_start_following.
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_start_following;
      Button buttonStartFollowing = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartFollowing == null) {
        break missingId;
      }

      return new FollowYourFavoritesItemBinding((LinearLayout) rootView, buttonClose,
          buttonStartFollowing);
    }
    // The resource name lookup happens only on failure, so a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
