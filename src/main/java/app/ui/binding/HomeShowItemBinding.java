/*
 * Binds a home show item, a LinearLayout root wrapping one nested row that gets its own
 * ArtistPageContainerRowBinding. bind reuses the root as itemView and looks up only the nested row
 * by ID, and inflate builds the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.multiband.R;

public final class HomeShowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Same object as root; bind assigns the cast rootView to both.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ArtistPageContainerRowBinding showView;

  private HomeShowItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout itemView,
      @NonNull ArtistPageContainerRowBinding showView) {
    this.root = root;
    this.itemView = itemView;
    this.showView = showView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeShowItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before showView is searched.
      LinearLayout itemView = (LinearLayout) rootView;

      id = R.id.showView;
      View showView = ViewBindings.findChildViewById(rootView, id);
      if (showView == null) {
        break missingId;
      }

      // The found child is handed to the nested binding's bind, which resolves that row's own
      // views; anything it throws propagates out of this method unchanged.
      ArtistPageContainerRowBinding binding_showView = ArtistPageContainerRowBinding.bind(showView);

      return new HomeShowItemBinding((LinearLayout) rootView, itemView, binding_showView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeShowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
