/*
 * Gives typed access to the purchased-items library screen, whose root LinearLayout contains a
 * status view, a navigation bar, a pull-to-refresh wrapper with a list, and a progress indicator.
 * inflate builds the layout and passes its root to bind. bind fills the fields by id lookup in
 * order, stops at the first missing id, and then constructs the binding with all fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class MyLibraryPurchasedItemsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final MultilineNavbar navBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ProgressBar viewLoading;

  private MyLibraryPurchasedItemsFragmentBinding(@NonNull LinearLayout root,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull MultilineNavbar navBar,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootLayout,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ProgressBar viewLoading) {
    this.root = root;
    this.generalStatusView = generalStatusView;
    this.navBar = navBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MyLibraryPurchasedItemsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // A root that is not a ViewGroup makes the first lookup return null, so the message then names
    // generalStatusView.
    missingId: {
      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.nav_bar;
      MultilineNavbar navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is exposed as rootLayout, so it is cast instead of looked up, since the
      // child search never matches rootView. id is left untouched here, so a later failure still
      // reports the id of the lookup that failed.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the binding root returned by getRoot and
      // once as rootLayout, so both refer to one view.
      return new MyLibraryPurchasedItemsFragmentBinding((LinearLayout) rootView,
          generalStatusView, navBar, recyclerView, rootLayout, swipeRefreshLayout, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MyLibraryPurchasedItemsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLibraryPurchasedItemsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below rather than in the inflater, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.my_library_purchased_items_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
