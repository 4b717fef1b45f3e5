/*
 * Binds the followed_artists_fragment layout: a ConstraintLayout root holding a status view, a
 * navigation bar, a RecyclerView and a progress bar. inflate creates the view tree from the layout
 * and passes it to bind. bind looks up each required child by ID and either builds the binding or
 * throws, naming the first ID it could not find. The resulting public fields give callers direct,
 * typed access to these views.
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

/**
 * A view binding for the layout {@code res/layout/followed_artists_fragment.xml}.
 */
public final class FollowedArtistsFragmentBinding implements ViewBinding {
  @NonNull private final ConstraintLayout root;

  @NonNull public final GeneralScreenStatusView generalStatusView;
  @NonNull public final MultilineNavbar navbar;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Taken from the view with ID rvProgressBar, with the field name dropping that prefix.
   */
  @NonNull public final ProgressBar progressBar;

  private FollowedArtistsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull MultilineNavbar navbar,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar rvProgressBar) {
    this.root = rootView;
    this.generalStatusView = generalStatusView;
    this.navbar = navbar;
    this.recyclerView = recyclerView;
    this.progressBar = rvProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FollowedArtistsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowedArtistsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater resolve layout parameters, while false defers attaching to
    // the explicit addView below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.followed_artists_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowedArtistsFragmentBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.navbar;
      MultilineNavbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rvProgressBar;
      ProgressBar rvProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rvProgressBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new FollowedArtistsFragmentBinding((ConstraintLayout) rootView, generalStatusView,
          navbar, recyclerView, rvProgressBar);
    }
    // getResourceName yields the full name in package:type/entry form, so a missing navbar is
    // reported with a name ending in id/navbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
