/*
 * Binds a route info item: an icon, an info container, a subtitle text view and a title text view
 * inside a LinearLayout root. inflate creates the layout and passes its root to bind, which
 * resolves the ids in order and throws naming the first absent one. The root field is the root
 * view itself, exposed a second time alongside getRoot.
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
import app.binding.ViewBinding;
import app.binding.ViewFinder;
import com.appsflyer.R;

public final class RouteInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout info;

  /**
   * The same object as rootView and getRoot(). It is cast from the root in bind rather than found
   * by id, so it can never be the missing view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private RouteInfoItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout info, @NonNull LinearLayout root, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.info = info;
    this.root = root;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is taken from net.bravatec.multiband.R, because the imported R here is
    // com.appsflyer.R.
    View root = inflater.inflate(net.bravatec.multiband.R.layout.route_info_item, parent, false);
    // attachToParent true requires a non-null parent, since the view is added here rather than by
    // the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteInfoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The icon, info and title ids come from the imported com.appsflyer.R. The subtitle id comes
      // from net.bravatec.multiband.R.
      id = R.id.icon;
      ImageView icon = ViewFinder.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewFinder.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // There is no lookup or null check for root. The cast throws ClassCastException if rootView
      // is not a LinearLayout, before subtitle and title are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = net.bravatec.multiband.R.id.subtitle;
      TextView subtitle = ViewFinder.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewFinder.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RouteInfoItemBinding((LinearLayout) rootView, icon, info, root, subtitle, title);
    }
    // Example: with icon present but info absent, id still holds the info id, so the message names
    // it, and subtitle and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
