/*
 * Binds the purchased items screen, whose root is a LinearLayoutCompat. bind looks up a status
 * view, navbar, list, swipe-refresh layout and loading indicator by id, in that order, and throws
 * on the first one missing. Only when all five are found does it build the binding, whose fields
 * are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.arch.adapter.StateSavingRecyclerView;
import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class PurchasedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final StateSavingRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ProgressBar viewLoading;

  private PurchasedFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull MultilineNavbar navbar,
      @NonNull StateSavingRecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull ProgressBar viewLoading) {
    this.rootView = rootView;
    this.generalStatusView = generalStatusView;
    this.navbar = navbar;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; getRoot must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null, and
    // the root is attached before bind can fail.
    View root = inflater.inflate(R.layout.purchased_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The first missing view breaks out with its id. For example, if navbar is present but
    // recycler_view is not, the error names recycler_view, and swipe_layout and view_loading are
    // never searched.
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

      // The last three ids are snake_case while their fields are camelCase, so an error message
      // shows recycler_view, swipe_layout or view_loading rather than the field name.
      id = R.id.recycler_view;
      StateSavingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The cast happens only after all five lookups succeed; a root that is not a
      // LinearLayoutCompat throws ClassCastException.
      return new PurchasedFragmentBinding((LinearLayoutCompat) rootView, generalStatusView, navbar,
          recyclerView, swipeLayout, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
