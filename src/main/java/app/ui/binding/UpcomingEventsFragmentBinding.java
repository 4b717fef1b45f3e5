/*
 * Gives typed access to the upcoming-events screen, whose root is a SwipeRefreshLayout with an app
 * bar, an included header, a status view, a progress bar and an events list below it. inflate
 * builds the layout and passes the root to bind. bind resolves each required child in order, wraps
 * the included header in its own binding, and constructs the outer binding only when every step
 * has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.multiband.R;

public final class UpcomingEventsFragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final UpcomingEventsPageHeaderBinding eventsHeaderLayout;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvEvents;

  private UpcomingEventsFragmentBinding(@NonNull SwipeRefreshLayout root,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull UpcomingEventsPageHeaderBinding eventsHeaderLayout,
      @NonNull GeneralScreenStatusView generalStatusView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvEvents) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.eventsHeaderLayout = eventsHeaderLayout;
    this.generalStatusView = generalStatusView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvEvents = rvEvents;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static UpcomingEventsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The header lookup is third, so a missing header is reported before generalStatusView,
    // progressBar or rvEvents are checked.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.eventsHeaderLayout;
      // The header is an included layout. Its root is found here as a plain View and then handed
      // to UpcomingEventsPageHeaderBinding.bind, so the outer binding stores the nested binding
      // rather than the view.
      View eventsHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventsHeaderLayout == null) {
        break missingId;
      }
      UpcomingEventsPageHeaderBinding binding_eventsHeaderLayout = UpcomingEventsPageHeaderBinding.bind(eventsHeaderLayout);

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // refreshLayout is the root itself, cast rather than looked up because the child search does
      // not match rootView. id is not changed, so any later miss still reports its own id.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rvEvents;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      // The root is passed twice, as the binding root and as refreshLayout, so getRoot and
      // refreshLayout return the same view.
      return new UpcomingEventsFragmentBinding((SwipeRefreshLayout) rootView, appBarLayout,
          coordinatorLayout, binding_eventsHeaderLayout, generalStatusView, progressBar,
          refreshLayout, rvEvents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child, including the header's root, ends here before any binding object is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UpcomingEventsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpcomingEventsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. With attachToParent true, the root is added by
    // addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.upcoming_events_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
