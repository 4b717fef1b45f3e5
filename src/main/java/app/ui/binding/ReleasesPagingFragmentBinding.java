/*
 * Binds the releases_paging_fragment layout, whose root is a SwipeRefreshLayout around a status
 * view, a navigation bar, a progress bar and a RecyclerView. inflate builds the tree and hands it
 * to bind, which looks up the four children by ID and casts the root. bind then builds the
 * binding, or throws a NullPointerException naming the first missing ID. swipeRefreshLayout and
 * root are one and the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

/**
 * A view binding for the layout {@code res/layout/releases_paging_fragment.xml}.
 */
public final class ReleasesPagingFragmentBinding implements ViewBinding {
  @NonNull private final SwipeRefreshLayout root;

  @NonNull public final GeneralScreenStatusView generalStatusView;
  @NonNull public final MultilineNavbar navbar;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView recyclerView;

  /**
   * Not found by ID: bind fills it from the root view, so it is the same object getRoot returns.
   */
  @NonNull public final SwipeRefreshLayout swipeRefreshLayout;

  private ReleasesPagingFragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull MultilineNavbar navbar,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = rootView;
    this.generalStatusView = generalStatusView;
    this.navbar = navbar;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReleasesPagingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleasesPagingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only if asked, which requires a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.releases_paging_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleasesPagingFragmentBinding bind(@NonNull View rootView) {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // After this lookup no remaining step can break out, so any missing ID reported is one of
      // these four.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root of another type fails here with a ClassCastException, after all four lookups have
      // succeeded.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ReleasesPagingFragmentBinding((SwipeRefreshLayout) rootView,
          generalStatusView, navbar, progressBar, recyclerView, swipeRefreshLayout);
    }
    // id holds the last ID tried, for example recyclerView if the first three were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
