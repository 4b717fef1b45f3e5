/*
 * Binds a wrapper layout whose FrameLayout root holds a single EndlessViewPager. bind finds the
 * pager by ID and throws naming that ID if it is absent, and inflate builds the layout and passes
 * it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.endless_pager.EndlessViewPager;
import net.bravatec.multiband.R;

public final class ShowAlbumWrapperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Nothing is configured on the pager here; the binding only hands out the reference found under
   * the root.
   */
  @NonNull
  public final EndlessViewPager viewPager;

  private ShowAlbumWrapperBinding(@NonNull FrameLayout root,
      @NonNull EndlessViewPager viewPager) {
    this.root = root;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShowAlbumWrapperBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.view_pager;
      EndlessViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after the pager is found, so a wrong root type raises
      // ClassCastException rather than the missing-view message.
      return new ShowAlbumWrapperBinding((FrameLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShowAlbumWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowAlbumWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout parameters; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.show_album_fragment_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
