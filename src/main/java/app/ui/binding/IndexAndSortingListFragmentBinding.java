/*
 * Binds the index and sorting list screen, whose root is a ConstraintLayout. It holds a status
 * view, a scrolling header container, a navbar, a progress bar, a swipe-refresh layout and two
 * RecyclerViews. inflate creates the layout and passes the root to bind, which resolves the seven
 * children by id in order and throws on the first one missing. Only a full set of views yields a
 * binding, and every field is final afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class IndexAndSortingListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final NestedScrollView headerContainer;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * rvHeader and rvWatch share the type RecyclerView, so only their ids in bind tell them apart;
   * swapping those ids would still compile but bind each list to the other's view.
   */
  @NonNull
  public final RecyclerView rvHeader;

  @NonNull
  public final RecyclerView rvWatch;

  private IndexAndSortingListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GeneralScreenStatusView generalStatusView,
      @NonNull NestedScrollView headerContainer, @NonNull MultilineNavbar navbar,
      @NonNull ProgressBar progressBar, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvHeader, @NonNull RecyclerView rvWatch) {
    this.rootView = rootView;
    this.generalStatusView = generalStatusView;
    this.headerContainer = headerContainer;
    this.navbar = navbar;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvHeader = rvHeader;
    this.rvWatch = rvWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexAndSortingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller places getRoot into its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndexAndSortingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. With attachToParent true, parent must
    // not be null or addView throws.
    View root = inflater.inflate(R.layout.index_and_sorting_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndexAndSortingListFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Seven lookups in this order; the first null breaks out with id set to that view's id. For
    // example, if generalStatusView and headerContainer are found but navbar is not, the error
    // names navbar and the remaining four are never searched.
    missingId: {
      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      NestedScrollView headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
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

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvHeader;
      RecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvHeader == null) {
        break missingId;
      }

      id = R.id.rvWatch;
      RecyclerView rvWatch = ViewBindings.findChildViewById(rootView, id);
      if (rvWatch == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new IndexAndSortingListFragmentBinding((ConstraintLayout) rootView, generalStatusView,
          headerContainer, navbar, progressBar, refreshLayout, rvHeader, rvWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException carrying the full resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
