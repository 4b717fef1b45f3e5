/*
 * Binds the add-to-playlist screen, a ConstraintLayout holding a status view, a sort selector, a
 * navbar, a progress bar and a playlist list. bind checks the children in a fixed order and stops
 * at the first one missing. The sort selector is wrapped in its own SortBySelectorBinding built
 * from the found container view. The inflate overloads produce the layout and pass it to bind, so
 * a binding is only returned once all six public references are set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class AddToPlaylistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  /**
   * Nested binding rather than a view; the selector's inner views are reached through it, not
   * through this class.
   */
  @NonNull
  public final SortBySelectorBinding layoutSorting;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as root, since bind assigns the cast rootView to both.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvPlaylists;

  private AddToPlaylistBinding(@NonNull ConstraintLayout root,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull SortBySelectorBinding layoutSorting,
      @NonNull MultilineNavbar navbar, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvPlaylists) {
    this.root = root;
    this.generalStatusView = generalStatusView;
    this.layoutSorting = layoutSorting;
    this.navbar = navbar;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.rvPlaylists = rvPlaylists;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddToPlaylistBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up, reported if it is missing.
    int id;
    missingId: {
      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.layout_sorting;
      View layoutSorting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSorting == null) {
        break missingId;
      }
      // The selector is bound as soon as its container is found, so its bind runs before navbar,
      // progressBar and rvPlaylists are looked up, and anything it throws propagates from here.
      SortBySelectorBinding binding_layoutSorting = SortBySelectorBinding.bind(layoutSorting);

      id = R.id.navbar;
      MultilineNavbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself fills rootLayout with no ID lookup; a root that is not a ConstraintLayout
      // fails here with ClassCastException, before rvPlaylists is searched.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rvPlaylists;
      RecyclerView rvPlaylists = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaylists == null) {
        break missingId;
      }

      return new AddToPlaylistBinding((ConstraintLayout) rootView, generalStatusView,
          binding_layoutSorting, navbar, progressBar, rootLayout, rvPlaylists);
    }
    // Example: if only rvPlaylists is absent, id holds R.id.rvPlaylists at the break, so the
    // message ends with that resource's full name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AddToPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent only supplies layout parameters for the new root; when
    // attachToParent is true, parent must be non-null or addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.add_to_playlist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
