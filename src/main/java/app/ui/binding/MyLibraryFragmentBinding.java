/*
 * Binds the library screen layout, rooted at a LinearLayout, to its status view, free-trial
 * button, tab navbar, state-saving recycler view, swipe-refresh container and loading progress
 * bar. inflate creates the root and passes it to bind. bind resolves those six children by id in
 * order and reuses the root itself as rootLayout. It builds the binding only if every lookup
 * succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.arch.adapter.StateSavingRecyclerView;
import net.bravatec.livephish.views.DefaultButton;
import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.TabsNavbar;
import net.bravatec.multiband.R;

public final class MyLibraryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id generalStatusView; the field and the constructor parameter are named
   * differently from that id.
   */
  @NonNull
  public final GeneralScreenStatusView statusView;

  /**
   * Resolved from the id get_free_trial_button.
   */
  @NonNull
  public final DefaultButton freeTrialButton;

  @NonNull
  public final TabsNavbar navbar;

  @NonNull
  public final StateSavingRecyclerView recyclerView;

  /**
   * The same view as rootView, obtained by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ProgressBar viewLoading;

  private MyLibraryFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final GeneralScreenStatusView generalStatusView,
      @NonNull final DefaultButton getFreeTrialButton, @NonNull final TabsNavbar navbar,
      @NonNull final StateSavingRecyclerView recyclerView, @NonNull final LinearLayout rootLayout,
      @NonNull final SwipeRefreshLayout swipeRefreshLayout,
      @NonNull final ProgressBar viewLoading) {
    this.rootView = rootView;
    this.statusView = generalStatusView;
    this.freeTrialButton = getFreeTrialButton;
    this.navbar = navbar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyLibraryFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyLibraryFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached, so the returned view is the LinearLayout root that bind expects;
    // attachToParent true then adds it to parent, which must not be null.
    final View root = inflater.inflate(R.layout.my_library_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyLibraryFragmentBinding bind(@NonNull final View rootView) {
    int id;
    // Each lookup first records its id, then nests the next one inside its success branch; any
    // null falls through to the break with id naming that view.
    missingId: {
      id = R.id.generalStatusView;
      final GeneralScreenStatusView statusView = ViewBindings.findChildViewById(rootView, R.id.generalStatusView);
      if (statusView != null) {
        id = R.id.get_free_trial_button;
        final DefaultButton freeTrialButton = ViewBindings.findChildViewById(rootView, R.id.get_free_trial_button);
        if (freeTrialButton != null) {
          id = R.id.navbar;
          final TabsNavbar navbar = ViewBindings.findChildViewById(rootView, R.id.navbar);
          if (navbar != null) {
            id = R.id.recycler_view;
            final StateSavingRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
              // Only reached after the first four lookups succeed; a root that isn't a
              // LinearLayout fails here with a ClassCastException instead of the missing-view
              // error.
              final LinearLayout rootLayout = (LinearLayout) rootView;
              id = R.id.swipeRefreshLayout;
              final SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
              if (swipeRefreshLayout != null) {
                id = R.id.view_loading;
                final ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, R.id.view_loading);
                if (viewLoading != null) {
                  return new MyLibraryFragmentBinding((LinearLayout) rootView, statusView, freeTrialButton, navbar, recyclerView, rootLayout, swipeRefreshLayout, viewLoading);
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // Example: navbar present but recycler_view absent leaves id as R.id.recycler_view, and
    // getResourceName turns it into the full name shown in the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
