/*
 * Holds typed references to a song list screen: a fast scroller, a status view, a navigation bar,
 * a RecyclerView, a pull-to-refresh layout and a loading progress bar. The inflate overloads build
 * R.layout.song_list_fragment and delegate to bind. bind checks six children in order and
 * constructs the binding only once every one of them is found. A missing view ends bind with a
 * NullPointerException that names the first absent ID.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.reddit.indicatorfastscroll.FastScrollerView;

import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.MultilineNavbar;
import net.bravatec.multiband.R;

public final class SongListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The fast scroller is a view from an external indicator fast-scroll library, bound by its
   * layout ID like any other child.
   */
  @NonNull
  public final FastScrollerView fastScroller;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final MultilineNavbar navbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the view whose layout ID is viewLoading.
   */
  @NonNull
  public final ProgressBar progressBar;

  private SongListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FastScrollerView fastScroller, @NonNull GeneralScreenStatusView generalStatusView,
      @NonNull MultilineNavbar navbar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ProgressBar viewLoading) {
    this.root = rootView;
    this.fastScroller = fastScroller;
    this.generalStatusView = generalStatusView;
    this.navbar = navbar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.progressBar = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SongListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent; callers attach it themselves or return it from a
    // fragment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SongListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false lets the root pick up the parent's layout parameters
    // without being attached yet. The addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.song_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SongListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed check leaves id at that child's ID and jumps to the throw. For example, if every
    // view but swipeRefreshLayout is present, the message names swipeRefreshLayout.
    missingId: {
      id = R.id.fastScroller;
      FastScrollerView fastScroller = ViewBindings.findChildViewById(rootView, id);
      if (fastScroller == null) {
        break missingId;
      }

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

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The ProgressBar is looked up by the ID viewLoading and later stored in the field
      // progressBar.
      id = R.id.viewLoading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new SongListFragmentBinding((ConstraintLayout) rootView, fastScroller,
          generalStatusView, navbar, recyclerView, swipeRefreshLayout, viewLoading);
    }
    // Converts the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
