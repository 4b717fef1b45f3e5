/*
 * Binds home_fragment, a LinearLayout root with a listen-free button, a status view, a tab navbar,
 * a state-saving recycler list, a snackbar anchor, a swipe-refresh container and a loading bar.
 * inflate creates the tree, optionally attaches it, and passes it to bind. bind resolves the seven
 * children by id one after another. It returns a binding only when all seven are present;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.arch.adapter.StateSavingRecyclerView;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.TabsNavbar;
import net.bravatec.multiband.R;

/**
 * Every field is final and set once by the private constructor, so a binding instance stays tied
 * to the one tree it was built from.
 */
public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnListenFree;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final TabsNavbar navbar;

  @NonNull
  public final StateSavingRecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout snackbarAnchor;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ProgressBar viewLoading;

  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull DefaultButton btnListenFree,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull TabsNavbar navbar,
      @NonNull StateSavingRecyclerView recyclerView, @NonNull CoordinatorLayout snackbarAnchor,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.btnListenFree = btnListenFree;
    this.generalStatusView = generalStatusView;
    this.navbar = navbar;
    this.recyclerView = recyclerView;
    this.snackbarAnchor = snackbarAnchor;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree. With no parent, the root's layout_* attributes are not turned into
    // layout params, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the returned view is the layout root and
    // not parent, which is what bind expects.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before searching; break missingId skips the constructor and jumps
    // to the error path with id still set.
    missingId: {
      id = R.id.btnListenFree;
      DefaultButton btnListenFree = ViewBindings.findChildViewById(rootView, R.id.btnListenFree);
      if (btnListenFree == null) {
        break missingId;
      }

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, R.id.generalStatusView);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.navbar;
      TabsNavbar navbar = ViewBindings.findChildViewById(rootView, R.id.navbar);
      if (navbar == null) {
        break missingId;
      }

      // The field name recyclerView maps to the id recycler_view; field names and ids differ in
      // case style here, as with snackbar_anchor and view_loading.
      id = R.id.recycler_view;
      StateSavingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.snackbar_anchor;
      CoordinatorLayout snackbarAnchor = ViewBindings.findChildViewById(rootView, R.id.snackbar_anchor);
      if (snackbarAnchor == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, R.id.view_loading);
      if (viewLoading == null) {
        break missingId;
      }

      return new HomeFragmentBinding((LinearLayout) rootView, btnListenFree, generalStatusView,
          navbar, recyclerView, snackbarAnchor, swipeRefreshLayout, viewLoading);
    }
    // getResourceName turns the int id into its package:type/entry name; for example, a missing
    // view_loading yields a message ending in id/view_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
