/*
 * Binds a search results screen: a LinearLayout root with a status view, a navigation bar and a
 * RecyclerView for the results. bind resolves these three children in order and throws with the
 * resource name of the first absent one. Both inflate methods inflate the layout detached and end
 * in bind. Callers then drive the list and status view through the exposed fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

/**
 * View binding for {@link R.layout#search_results_fragment} root layout.
 */
public final class SearchResultsFragmentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final MultilineNavbar navbar;

  /**
   * A plain RecyclerView from AndroidX, unlike the project subclass used on other screens, so the
   * cast below needs only that type.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private SearchResultsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull MultilineNavbar navbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.generalStatusView = generalStatusView;
    this.navbar = navbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static SearchResultsFragmentBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; when parent is non-null it only lends layout parameters.
    View root = inflater.inflate(R.layout.search_results_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A null result from any lookup breaks out of this labelled block with id left at the failing
    // value.
    missingId: {
      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = (GeneralScreenStatusView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.navbar;
      MultilineNavbar navbar = (MultilineNavbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      // Looked up by the id recyclerView, spelled in camel case, which differs from the
      // recycler_view id used on the playlist screen; both must match their own layout files.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even though all children
      // were found.
      return new SearchResultsFragmentBinding((LinearLayout) rootView, generalStatusView, navbar,
          recyclerView);
    }
    // For example, if generalStatusView and navbar are found but recyclerView is not, id holds the
    // recyclerView id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
